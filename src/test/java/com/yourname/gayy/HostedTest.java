/*
 * Gives every test class one shared copy of the mod, set up as a host would. A static block hooks
 * an appender onto the mod's logger, constructs the mod once, and posts setup and command
 * registration. Each test instance gets a fresh ServerWorld. Before each test, the config is
 * restored, collected feedback is cleared and the placed-block registry is emptied, so tests can
 * run in any order. Helpers spawn zombies and players, set and read blocks, tick mobs, look up
 * goals, and reach the private registry by reflection.
 */
package com.yourname.gayy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeEach;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.block.Block;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The host's part for the tests: the mod is constructed once, as Forge does, its setup and
 * command registration are posted, and each test starts from the default settings with an empty
 * placed-block registry.
 */
abstract class HostedTest {
    /**
     * Never cleared, so the messages logged while the mod loads stay visible to every test.
     */
    static final List<String> LOG = new ArrayList<>();
    /**
     * Cleared before each test, which lets a test count the messages its own commands produced.
     */
    static final List<String> FEEDBACK = new ArrayList<>();
    static final CommandDispatcher<CommandSource> DISPATCHER = new CommandDispatcher<>();

    static {
        // The cast to the log4j core Logger is needed because that type is the one offering
        // addAppender.
        Logger logger = (Logger) SmartZombiesMod.LOGGER;
        logger.addAppender(new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            {
                // A log4j appender has to be started before it takes events.
                start();
            }

            @Override
            public void append(LogEvent event) {
                LOG.add(event.getMessage().getFormattedMessage());
            }
        });
        // The level is raised so that INFO messages such as the loading line reach the appender.
        logger.setLevel(Level.INFO);
        // The mod is constructed before the setup and registration events are posted, so its
        // subscribers are in place when those events arrive.
        new SmartZombiesMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
    }

    /**
     * A new world per test keeps entities and blocks from leaking between tests; static state is
     * reset by resetHost.
     */
    final ServerWorld world = new ServerWorld();

    @BeforeEach
    void resetHost() {
        // Restores the defaults that earlier tests changed through commands or by writing fields
        // directly.
        ModConfig.reset();
        FEEDBACK.clear();
        // Drops every entry (an empty world holds none of their blocks) and runs the cleanup
        // cursor out, so the next world tick starts a fresh scan.
        ZombieAIHandler.cleanupOldBlocks(new World());
        ZombieAIHandler.cleanupOldBlocksGradual(new World(), Integer.MAX_VALUE);
    }

    static void run(String command) throws CommandSyntaxException {
        // Level 4 is the console's level; the mod test shows a level 0 source being refused.
        DISPATCHER.execute(command, new CommandSource(4, FEEDBACK::add));
    }

    @SuppressWarnings("unchecked")
    static Map<BlockPos, UUID> placedBlocks() throws ReflectiveOperationException {
        // The registry is a private static field, so it is read by reflection. The map returned is
        // the mod's own, so entries that tests put into it are seen by the handler.
        Field registry = ZombieAIHandler.class.getDeclaredField("ZOMBIE_PLACED_BLOCKS");
        registry.setAccessible(true);
        return (Map<BlockPos, UUID>) registry.get(null);
    }

    ZombieEntity zombie(double x, double y, double z) {
        ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(world);
        zombie.func_70012_b(x, y, z, 0, 0);
        world.func_217376_c(zombie);
        return zombie;
    }

    PlayerEntity player(double x, double y, double z) {
        PlayerEntity player = new PlayerEntity(world, "Steve");
        player.func_70012_b(x, y, z, 0, 0);
        world.func_217376_c(player);
        return player;
    }

    List<ZombieEntity> zombiesAt(BlockPos pos) {
        // The box covers exactly the one block at pos, and the predicate accepts every zombie in
        // it.
        return world.func_175647_a(ZombieEntity.class, new AxisAlignedBB(pos), zombie -> true);
    }

    void set(BlockPos pos, Block block) {
        world.func_180501_a(pos, block.func_176223_P(), 3);
    }

    Block block(BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c();
    }

    static void tick(MobEntity mob, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Calls the mob's tick directly, once per count; no world tick event is posted.
            mob.tick();
        }
    }

    static boolean hasGoal(MobEntity mob, Class<? extends Goal> type) {
        // isInstance also matches subclasses of the requested goal type.
        return mob.field_70714_bg.getGoals().stream().anyMatch(type::isInstance);
    }
}
