/*
 * Builds the /smartzombies command tree and turns each subcommand into a direct write to one
 * static field of ModConfig, echoing the change back to the command source. register attaches a
 * keyword per setting followed by a typed argument whose bounds the parser checks, and each
 * executes lambda forwards its own keyword to setDouble, setInt or setBool according to the
 * argument type. Those handlers switch on that same string, so a keyword in register and its case
 * label must match exactly. showConfig and resetConfig read or restore the same shared ModConfig
 * fields that every other reader of them then sees.
 */
package com.yourname.gayy;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;

/**
 * Holds only static members; register is the one public entry point, and the private handlers are
 * reached only through the lambdas and method references it builds.
 */
public class ModCommand {

    /**
     * Called with the dispatcher from RegisterCommandsEvent; it builds one root node and chains
     * each subcommand under it with then, so every subcommand shares the root's requires
     * predicate, which hands func_197034_c the number 2 and blocks the whole tree for sources that
     * fail it.
     */
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        // Argument bounds are enforced while parsing, so input such as spawnchance 1.5 or
        // crowdradius 0 is rejected before any handler runs, and the handlers assign the parsed
        // value without rechecking it. Numeric arguments are named value and boolean ones enabled,
        // and the handlers fetch them by exactly those names.
        dispatcher.register(
            Commands.func_197057_a("smartzombies")
                .requires(source -> source.func_197034_c(2))

                // View config
                .then(Commands.func_197057_a("config")
                    .executes(ModCommand::showConfig))

                // Reset config
                .then(Commands.func_197057_a("reset")
                    .executes(ModCommand::resetConfig))

                // Spawn settings
                .then(Commands.func_197057_a("spawnchance")
                    .then(Commands.func_197056_a("value", DoubleArgumentType.doubleArg(0.0, 1.0))
                        .executes(ctx -> setDouble(ctx, "spawnchance"))))

                .then(Commands.func_197057_a("equipmentchance")
                    .then(Commands.func_197056_a("value", DoubleArgumentType.doubleArg(0.0, 1.0))
                        .executes(ctx -> setDouble(ctx, "equipmentchance"))))

                .then(Commands.func_197057_a("elitechance")
                    .then(Commands.func_197056_a("value", DoubleArgumentType.doubleArg(0.0, 1.0))
                        .executes(ctx -> setDouble(ctx, "elitechance"))))

                // Detection settings
                .then(Commands.func_197057_a("detectionrange")
                    .then(Commands.func_197056_a("value", DoubleArgumentType.doubleArg(1.0, 500.0))
                        .executes(ctx -> setDouble(ctx, "detectionrange"))))

                .then(Commands.func_197057_a("soundrange")
                    .then(Commands.func_197056_a("value", DoubleArgumentType.doubleArg(1.0, 200.0))
                        .executes(ctx -> setDouble(ctx, "soundrange"))))

                // Building settings
                .then(Commands.func_197057_a("maxblocks")
                    .then(Commands.func_197056_a("value", IntegerArgumentType.integer(100, 10000))
                        .executes(ctx -> setInt(ctx, "maxblocks"))))

                .then(Commands.func_197057_a("crowdradius")
                    .then(Commands.func_197056_a("value", IntegerArgumentType.integer(1, 5))
                        .executes(ctx -> setInt(ctx, "crowdradius"))))

                // Toggle features
                .then(Commands.func_197057_a("torchbreaking")
                    .then(Commands.func_197056_a("enabled", BoolArgumentType.bool())
                        .executes(ctx -> setBool(ctx, "torchbreaking"))))

                .then(Commands.func_197057_a("building")
                    .then(Commands.func_197056_a("enabled", BoolArgumentType.bool())
                        .executes(ctx -> setBool(ctx, "building"))))

                .then(Commands.func_197057_a("elites")
                    .then(Commands.func_197056_a("enabled", BoolArgumentType.bool())
                        .executes(ctx -> setBool(ctx, "elites"))))

                .then(Commands.func_197057_a("conversion")
                    .then(Commands.func_197056_a("enabled", BoolArgumentType.bool())
                        .executes(ctx -> setBool(ctx, "conversion"))))

                .then(Commands.func_197057_a("animalattacks")
                    .then(Commands.func_197056_a("enabled", BoolArgumentType.bool())
                        .executes(ctx -> setBool(ctx, "animalattacks"))))

                // Memory, chest, climbing and navigation toggles
                .then(Commands.func_197057_a("memory")
                    .then(Commands.func_197056_a("enabled", BoolArgumentType.bool())
                        .executes(ctx -> setBool(ctx, "memory"))))

                .then(Commands.func_197057_a("chestbreaking")
                    .then(Commands.func_197056_a("enabled", BoolArgumentType.bool())
                        .executes(ctx -> setBool(ctx, "chestbreaking"))))

                .then(Commands.func_197057_a("climbing")
                    .then(Commands.func_197056_a("enabled", BoolArgumentType.bool())
                        .executes(ctx -> setBool(ctx, "climbing"))))

                .then(Commands.func_197057_a("smartnav")
                    .then(Commands.func_197056_a("enabled", BoolArgumentType.bool())
                        .executes(ctx -> setBool(ctx, "smartnav"))))

                // Tunneling toggle
                .then(Commands.func_197057_a("tunneling")
                    .then(Commands.func_197056_a("enabled", BoolArgumentType.bool())
                        .executes(ctx -> setBool(ctx, "tunneling"))))
        );
    }

    /**
     * Sends one message per line in a fixed order of sections, using § formatting codes (§6 gold,
     * §l bold, §e yellow, §a green, §c red). It only reads ModConfig, so running it any number of
     * times changes no state.
     */
    private static int showConfig(CommandContext<CommandSource> ctx) {
        CommandSource source = ctx.getSource();

        source.func_197030_a(new StringTextComponent("§6§l=== Smart Zombies Config ==="), false);
        // An empty component serves as a blank separator line between sections.
        source.func_197030_a(new StringTextComponent(""), false);

        source.func_197030_a(new StringTextComponent("§eSpawn Settings:"), false);
        // Chances are stored as fractions and multiplied by 100 only for display; the product
        // stays a double, so a stored 0.25 prints as 25.0%.
        source.func_197030_a(new StringTextComponent("  Spawn Chance: §a" + (ModConfig.ZOMBIE_SPAWN_CHANCE * 100) + "%"), false);
        source.func_197030_a(new StringTextComponent("  Equipment Chance: §a" + (ModConfig.EQUIPMENT_CHANCE * 100) + "%"), false);
        source.func_197030_a(new StringTextComponent("  Elite Chance: §a" + (ModConfig.ELITE_ZOMBIE_CHANCE * 100) + "%"), false);
        source.func_197030_a(new StringTextComponent(""), false);

        source.func_197030_a(new StringTextComponent("§eDetection Settings:"), false);
        // Ranges are shown unscaled, so the default 100.0 prints as 100.0 blocks.
        source.func_197030_a(new StringTextComponent("  Detection Range: §a" + ModConfig.DETECTION_RANGE + " blocks"), false);
        source.func_197030_a(new StringTextComponent("  Sound Range: §a" + ModConfig.SOUND_DETECTION_RANGE + " blocks"), false);
        source.func_197030_a(new StringTextComponent(""), false);

        source.func_197030_a(new StringTextComponent("§eBuilding Settings:"), false);
        source.func_197030_a(new StringTextComponent("  Max Stored Blocks: §a" + ModConfig.MAX_STORED_BLOCKS), false);
        source.func_197030_a(new StringTextComponent("  Crowd Build Radius: §a" + ModConfig.CROWD_BUILD_RADIUS + " blocks"), false);
        // Listed here although no subcommand sets it; of these commands only reset changes it.
        source.func_197030_a(new StringTextComponent("  Cleanup Per Tick: §a" + ModConfig.CLEANUP_BLOCKS_PER_TICK), false);
        source.func_197030_a(new StringTextComponent(""), false);

        source.func_197030_a(new StringTextComponent("§eFeatures:"), false);
        // Each toggle picks its colour code together with its word, so an enabled feature reads
        // green and a disabled one red.
        source.func_197030_a(new StringTextComponent("  Torch Breaking: " + (ModConfig.ENABLE_TORCH_BREAKING ? "§aEnabled" : "§cDisabled")), false);
        source.func_197030_a(new StringTextComponent("  Block Building: " + (ModConfig.ENABLE_BLOCK_BUILDING ? "§aEnabled" : "§cDisabled")), false);
        source.func_197030_a(new StringTextComponent("  Elite Zombies: " + (ModConfig.ENABLE_ELITE_ZOMBIES ? "§aEnabled" : "§cDisabled")), false);
        source.func_197030_a(new StringTextComponent("  Player Conversion: " + (ModConfig.ENABLE_PLAYER_ZOMBIE_CONVERSION ? "§aEnabled" : "§cDisabled")), false);
        source.func_197030_a(new StringTextComponent("  Animal Attacks: " + (ModConfig.ENABLE_ANIMAL_ATTACKS ? "§aEnabled" : "§cDisabled")), false);
        // The last five labels carry §6, so they show gold while the first five keep the default
        // colour.
        source.func_197030_a(new StringTextComponent("  §6Memory System: " + (ModConfig.ENABLE_MEMORY_SYSTEM ? "§aEnabled" : "§cDisabled")), false);
        source.func_197030_a(new StringTextComponent("  §6Chest Breaking: " + (ModConfig.ENABLE_CHEST_BREAKING ? "§aEnabled" : "§cDisabled")), false);
        source.func_197030_a(new StringTextComponent("  §6Climbing: " + (ModConfig.ENABLE_CLIMBING ? "§aEnabled" : "§cDisabled")), false);
        source.func_197030_a(new StringTextComponent("  §6Smart Navigation: " + (ModConfig.ENABLE_SMART_NAVIGATION ? "§aEnabled" : "§cDisabled")), false);
        source.func_197030_a(new StringTextComponent("  §6Tunneling: " + (ModConfig.ENABLE_TUNNELING ? "§aEnabled" : "§cDisabled")), false);

        // Returns 1 to the dispatcher as the command's result, as every handler in this class
        // does.
        return 1;
    }

    /**
     * ModConfig.reset restores every field it assigns, including ones no subcommand can set, such
     * as the health multipliers and tunnel timings.
     */
    private static int resetConfig(CommandContext<CommandSource> ctx) {
        ModConfig.reset();
        // The setters also pass true for their confirmation, while showConfig passes false for
        // each of its lines.
        ctx.getSource().func_197030_a(new StringTextComponent("§aConfig reset to default values!"), true);
        return 1;
    }

    /**
     * Shared handler for the five double settings. setting is the keyword fixed by the lambda in
     * register, not typed by the user; a keyword with no case here writes no field and sends no
     * message, yet still returns 1.
     */
    private static int setDouble(CommandContext<CommandSource> ctx, String setting) {
        // The value is already inside the bounds of the node that called this method, 0.0 to 1.0
        // for the chances and 1.0 to 500.0 or 1.0 to 200.0 for the ranges.
        double value = DoubleArgumentType.getDouble(ctx, "value");

        switch (setting) {
            case "spawnchance":
                ModConfig.ZOMBIE_SPAWN_CHANCE = value;
                // Scales the fraction as showConfig does: spawnchance 0.25 stores 0.25 and reports
                // 25.0%.
                ctx.getSource().func_197030_a(new StringTextComponent("§aSpawn chance set to " + (value * 100) + "%"), true);
                break;
            case "equipmentchance":
                ModConfig.EQUIPMENT_CHANCE = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aEquipment chance set to " + (value * 100) + "%"), true);
                break;
            case "elitechance":
                ModConfig.ELITE_ZOMBIE_CHANCE = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aElite chance set to " + (value * 100) + "%"), true);
                break;
            case "detectionrange":
                ModConfig.DETECTION_RANGE = value;
                // Ranges are echoed unscaled: detectionrange 64 stores 64.0 and reports 64.0
                // blocks, since the parsed double is concatenated as a double.
                ctx.getSource().func_197030_a(new StringTextComponent("§aDetection range set to " + value + " blocks"), true);
                break;
            case "soundrange":
                ModConfig.SOUND_DETECTION_RANGE = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aSound range set to " + value + " blocks"), true);
                break;
        }

        return 1;
    }

    /**
     * Same pattern as setDouble for the two int settings; bounds come from the integer argument,
     * 100 to 10000 for maxblocks and 1 to 5 for crowdradius, so crowdradius 7 never reaches this
     * method.
     */
    private static int setInt(CommandContext<CommandSource> ctx, String setting) {
        int value = IntegerArgumentType.getInteger(ctx, "value");

        switch (setting) {
            case "maxblocks":
                ModConfig.MAX_STORED_BLOCKS = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aMax stored blocks set to " + value), true);
                break;
            case "crowdradius":
                ModConfig.CROWD_BUILD_RADIUS = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aCrowd build radius set to " + value + " blocks"), true);
                break;
        }

        return 1;
    }

    /**
     * Handles all ten boolean toggles, each writing exactly one ModConfig flag and reporting the
     * new state.
     */
    private static int setBool(CommandContext<CommandSource> ctx, String setting) {
        // Reads the argument named enabled rather than value, matching the name used by the bool
        // nodes in register.
        boolean value = BoolArgumentType.getBool(ctx, "enabled");
        // The status word carries its own colour code, which overrides the leading §a:
        // torchbreaking false sends §aTorch breaking §cdisabled, a green label followed by a red
        // word.
        String status = value ? "§aenabled" : "§cdisabled";

        // Keys must equal the literals in register; adding a toggle needs both a node there and a
        // case here.
        switch (setting) {
            case "torchbreaking":
                ModConfig.ENABLE_TORCH_BREAKING = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aTorch breaking " + status), true);
                break;
            case "building":
                ModConfig.ENABLE_BLOCK_BUILDING = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aBlock building " + status), true);
                break;
            case "elites":
                ModConfig.ENABLE_ELITE_ZOMBIES = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aElite zombies " + status), true);
                break;
            case "conversion":
                ModConfig.ENABLE_PLAYER_ZOMBIE_CONVERSION = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aPlayer conversion " + status), true);
                break;
            case "animalattacks":
                ModConfig.ENABLE_ANIMAL_ATTACKS = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aAnimal attacks " + status), true);
                break;
            case "memory":
                ModConfig.ENABLE_MEMORY_SYSTEM = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aMemory system " + status), true);
                break;
            case "chestbreaking":
                ModConfig.ENABLE_CHEST_BREAKING = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aChest breaking " + status), true);
                break;
            case "climbing":
                ModConfig.ENABLE_CLIMBING = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aClimbing " + status), true);
                break;
            case "smartnav":
                ModConfig.ENABLE_SMART_NAVIGATION = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aSmart navigation " + status), true);
                break;
            case "tunneling":
                ModConfig.ENABLE_TUNNELING = value;
                ctx.getSource().func_197030_a(new StringTextComponent("§aTunneling " + status), true);
                break;
        }

        return 1;
    }
}
