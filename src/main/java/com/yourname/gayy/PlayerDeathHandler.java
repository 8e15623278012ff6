/*
 * Spawns a zombie where a player died, but only when conversion is enabled and the player is in a
 * ServerWorld. The zombie takes the player's position and name, and its health is scaled by a
 * configured multiplier before it is added to the world.
 */
package com.yourname.gayy;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Brings a player who dies back as a zombie.
 */
public class PlayerDeathHandler {

    /**
     * The zombie carries the player's name and gets the mod's AI when it joins the world.
     */
    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        // Checking the flag and the entity type first means deaths of other mobs, and every death
        // while conversion is off, leave the world untouched.
        if (!ModConfig.ENABLE_PLAYER_ZOMBIE_CONVERSION || !(event.getEntityLiving() instanceof PlayerEntity)) {
            return;
        }

        PlayerEntity player = (PlayerEntity) event.getEntityLiving();
        // On any world that is not a ServerWorld, nothing is spawned.
        if (player.field_70170_p instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld) player.field_70170_p;
            ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(serverWorld);
            if (zombie != null) {
                zombie.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 0, 0);
                zombie.func_200203_b(player.func_200200_C_());
                zombie.func_174805_g(true);
                // The value read from func_110138_aP, times PLAYER_ZOMBIE_HEALTH_MULTIPLIER,
                // becomes the new base of the attribute. The next line reads that value again
                // after the change, so the zombie starts at the scaled figure: 20 × multiplier in
                // the handler test.
                zombie.func_110148_a(Attributes.field_233818_a_).func_111128_a(zombie.func_110138_aP() * ModConfig.PLAYER_ZOMBIE_HEALTH_MULTIPLIER);
                zombie.func_70606_j(zombie.func_110138_aP());
                // The zombie is added to the world only after its name and health are set. The
                // handler test shows that it also has the mod's targeting goal once it has joined.
                serverWorld.func_217376_c(zombie);
            }
        }
    }
}
