/*
 * Entry point of the mod: the constructor wires listeners onto both Forge event buses, and these
 * handlers then drive everything else. Commands go through ModCommand, each joining zombie is
 * passed to ZombieAIHandler.enhanceZombieAI, and each world tick cleans up a batch of stored
 * blocks.
 */
package com.yourname.gayy;

import net.minecraft.entity.monster.ZombieEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(SmartZombiesMod.MOD_ID)
public class SmartZombiesMod {
    public static final String MOD_ID = "smartzombies";
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Shared by all worlds: it advances once per END phase of every ticking world and wraps to 0
     * on reaching 1200.
     */
    private int cleanupTimer = 0;

    public SmartZombiesMod() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // Registers this instance for its @SubscribeEvent methods; setup goes to the mod bus
        // instead, which carries lifecycle events.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new ZombieSpawnHandler());
        MinecraftForge.EVENT_BUS.register(new ZombieAIHandler());
        MinecraftForge.EVENT_BUS.register(new PlayerDeathHandler());
    }

    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("Smart Zombies Mod is loading!");
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        ModCommand.register(event.getDispatcher());
        LOGGER.info("Smart Zombies commands registered!");
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof ZombieEntity) {
            ZombieEntity zombie = (ZombieEntity) event.getEntity();
            ZombieAIHandler.enhanceZombieAI(zombie);
        }
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // WorldTickEvent fires in both START and END phases; checking the phase runs the body once
        // per world per tick, reading CLEANUP_BLOCKS_PER_TICK afresh each time.
        if (event.phase == TickEvent.Phase.END) {
            cleanupTimer++;

            // Clean up a few blocks every tick
            ZombieAIHandler.cleanupOldBlocksGradual(event.world, ModConfig.CLEANUP_BLOCKS_PER_TICK);

            // Every 60 seconds (1200 ticks), reset the timer
            if (cleanupTimer >= 1200) {
                cleanupTimer = 0;
            }
        }
    }
}
