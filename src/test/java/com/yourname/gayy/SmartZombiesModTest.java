/*
 * Checks the mod as the host loads it: the loading log line, the id in @Mod, and goal attachment
 * when a zombie joins. It also tests the smartzombies command tree. Values are set, listed and
 * reset. Out-of-range values are refused, and so is a source below level 4. Each numeric command
 * writes its own setting within its bounds, and each toggle writes its own flag.
 */
package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraftforge.fml.common.Mod;

class SmartZombiesModTest extends HostedTest {

    @Test
    void loadingLogsSetupAndRegistersHandlers() {
        // LOG was filled during HostedTest's static setup, before any test ran.
        assertTrue(LOG.contains("Smart Zombies Mod is loading!"));
        assertEquals("smartzombies", SmartZombiesMod.class.getAnnotation(Mod.class).value());
        // The mod itself answers EntityJoinWorldEvent with the zombie AI.
        assertTrue(hasGoal(zombie(0, 64, 0), ZombieAIHandler.LongRangeTargetGoal.class));
    }

    @Test
    void commandsSetShowResetAndRefuse() throws CommandSyntaxException {
        // 0.5 is shown as 50.0% both in the set message and in the config listing.
        run("smartzombies spawnchance 0.5");
        run("smartzombies config");
        assertTrue(FEEDBACK.contains("§aSpawn chance set to 50.0%"));
        assertTrue(FEEDBACK.contains("  Spawn Chance: §a50.0%"));

        run("smartzombies reset");
        // reset brings the spawn chance back to its default of 0.70.
        assertEquals(0.70, ModConfig.ZOMBIE_SPAWN_CHANCE);

        // 1.5 is outside the 0 to 1 range, so the command fails and the setting keeps its default.
        assertThrows(CommandSyntaxException.class, () -> run("smartzombies spawnchance 1.5"));
        assertEquals(0.70, ModConfig.ZOMBIE_SPAWN_CHANCE);
        // The same command from a level 0 source fails with CommandSyntaxException.
        assertThrows(CommandSyntaxException.class,
                () -> DISPATCHER.execute("smartzombies config", new CommandSource(0, FEEDBACK::add)));
    }

    @Test
    void eachNumberCommandWritesItsOwnSettingWithinItsBounds() throws CommandSyntaxException {
        // Each row: the command, the value just below its range, its maximum, the value just above.
        Object[][] commands = {
                {"spawnchance", "-0.01", 1.0, "1.01", (Supplier<Object>) () -> ModConfig.ZOMBIE_SPAWN_CHANCE},
                {"equipmentchance", "-0.01", 1.0, "1.01", (Supplier<Object>) () -> ModConfig.EQUIPMENT_CHANCE},
                {"elitechance", "-0.01", 1.0, "1.01", (Supplier<Object>) () -> ModConfig.ELITE_ZOMBIE_CHANCE},
                {"detectionrange", "0.99", 500.0, "500.01", (Supplier<Object>) () -> ModConfig.DETECTION_RANGE},
                {"soundrange", "0.99", 200.0, "200.01", (Supplier<Object>) () -> ModConfig.SOUND_DETECTION_RANGE},
                {"maxblocks", "99", 10000, "10001", (Supplier<Object>) () -> ModConfig.MAX_STORED_BLOCKS},
                {"crowdradius", "0", 5, "6", (Supplier<Object>) () -> ModConfig.CROWD_BUILD_RADIUS},
        };
        // Each row sets its maximum and checks it, then tries both outside values; each must throw
        // and leave the maximum in place. For example, detectionrange accepts 500.0 and rejects
        // both 0.99 and 500.01.
        for (Object[] command : commands) {
            Supplier<?> setting = (Supplier<?>) command[4];
            run("smartzombies " + command[0] + " " + command[2]);
            // The maximums for maxblocks and crowdradius are written as int, so they box to
            // Integer. That lets assertEquals match them against an int setting, while the double
            // rows match Double settings.
            assertEquals(command[2], setting.get(), (String) command[0]);
            for (Object outside : new Object[] {command[1], command[3]}) {
                assertThrows(CommandSyntaxException.class, () -> run("smartzombies " + command[0] + " " + outside));
                assertEquals(command[2], setting.get(), (String) command[0]);
            }
        }
    }

    @Test
    void eachToggleWritesItsOwnSetting() throws CommandSyntaxException {
        Object[][] toggles = {
                {"torchbreaking", (Supplier<Boolean>) () -> ModConfig.ENABLE_TORCH_BREAKING},
                {"building", (Supplier<Boolean>) () -> ModConfig.ENABLE_BLOCK_BUILDING},
                {"elites", (Supplier<Boolean>) () -> ModConfig.ENABLE_ELITE_ZOMBIES},
                {"conversion", (Supplier<Boolean>) () -> ModConfig.ENABLE_PLAYER_ZOMBIE_CONVERSION},
                {"animalattacks", (Supplier<Boolean>) () -> ModConfig.ENABLE_ANIMAL_ATTACKS},
                {"memory", (Supplier<Boolean>) () -> ModConfig.ENABLE_MEMORY_SYSTEM},
                {"chestbreaking", (Supplier<Boolean>) () -> ModConfig.ENABLE_CHEST_BREAKING},
                {"climbing", (Supplier<Boolean>) () -> ModConfig.ENABLE_CLIMBING},
                {"smartnav", (Supplier<Boolean>) () -> ModConfig.ENABLE_SMART_NAVIGATION},
                {"tunneling", (Supplier<Boolean>) () -> ModConfig.ENABLE_TUNNELING},
        };
        // The ten toggles each run twice, giving 20 successful commands. FEEDBACK was cleared
        // before the test, so each command must send exactly one message.
        for (Object[] toggle : toggles) {
            run("smartzombies " + toggle[0] + " false");
            assertEquals(false, ((Supplier<?>) toggle[1]).get(), (String) toggle[0]);
            run("smartzombies " + toggle[0] + " true");
            assertEquals(true, ((Supplier<?>) toggle[1]).get(), (String) toggle[0]);
        }
        assertEquals(20, FEEDBACK.size());
    }
}
