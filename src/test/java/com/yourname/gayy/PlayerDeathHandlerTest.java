/*
 * Posts a player's death on the Forge bus and checks the zombie that appears: at the player's
 * block, carrying the name "Steve" shown above it, with scaled health and the mod's long-range
 * targeting goal. A second death after conversion is turned off by command adds no zombie.
 */
package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

class PlayerDeathHandlerTest extends HostedTest {

    @Test
    void aPlayerWhoDiesComesBackAsAZombieUnlessConversionIsOff() throws CommandSyntaxException {
        PlayerEntity player = player(10.5, 70, -3.5);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));

        // The player at (10.5, 70, -3.5) falls in block (10, 70, -4), because -3.5 floors to -4.
        List<ZombieEntity> zombies = zombiesAt(new BlockPos(10, 70, -4));
        assertEquals(1, zombies.size());
        ZombieEntity zombie = zombies.get(0);
        assertEquals("Steve", zombie.func_200201_e().getString());
        assertTrue(zombie.isCustomNameVisible());
        // With a base health of 20, the zombie starts at 20 × PLAYER_ZOMBIE_HEALTH_MULTIPLIER.
        assertEquals(20 * ModConfig.PLAYER_ZOMBIE_HEALTH_MULTIPLIER, zombie.getHealth());
        assertTrue(hasGoal(zombie, ZombieAIHandler.LongRangeTargetGoal.class));

        run("smartzombies conversion false");
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
        // The count is still one, so the second death spawned nothing.
        assertEquals(1, zombiesAt(new BlockPos(10, 70, -4)).size());
    }
}
