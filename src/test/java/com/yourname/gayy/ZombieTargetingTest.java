package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

class ZombieTargetingTest extends HostedTest {

    @Test
    void aZombieThatLostItsTargetSearchesItsLastPositionUnlessMemoryIsOff() throws Exception {
        PlayerEntity player = player(18.5, 64, 0.5);
        ZombieEntity zombie = zombie(0.5, 64, 0.5);
        zombie.func_70624_b(player);
        tick(zombie, 1);
        zombie.func_70624_b(null);

        tick(zombie, 20);
        Vector3d asked = zombie.func_70661_as().getTarget();
        assertEquals(18.0, asked.field_72450_a);
        assertEquals(0.0, asked.field_72449_c);
        assertEquals(player, zombie.func_70638_az());

        run("smartzombies memory false");
        ZombieEntity forgetful = zombie(0.5, 64, 0.5);
        forgetful.func_70624_b(player);
        tick(forgetful, 1);
        forgetful.func_70624_b(null);
        tick(forgetful, 20);
        assertNull(forgetful.func_70661_as().getTarget());
        assertNull(forgetful.func_70638_az());
    }
}
