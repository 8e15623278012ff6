package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.util.math.BlockPos;

class ZombieBlockGoalsTest extends HostedTest {

    @Test
    void aZombieBreaksATorchBesideItButNotAZombiePlacedBlock() throws Exception {
        ZombieEntity zombie = zombie(0.5, 64, 0.5);
        zombie.func_70624_b(player(3.5, 64, 0.5));
        BlockPos torch = new BlockPos(1, 64, 0);
        BlockPos placed = new BlockPos(-1, 64, 0);
        set(torch, Blocks.field_150478_aa);
        set(placed, Blocks.field_196662_n);
        placedBlocks().put(placed, zombie.func_110124_au());

        tick(zombie, ModConfig.BREAK_TIME);
        assertEquals(Blocks.field_150478_aa, block(torch));
        tick(zombie, 1);
        assertEquals(Blocks.field_150350_a, block(torch));
        tick(zombie, 2 * ModConfig.BREAK_TIME);
        assertEquals(Blocks.field_196662_n, block(placed));

        run("smartzombies torchbreaking false");
        set(torch, Blocks.field_150478_aa);
        tick(zombie, 2 * ModConfig.BREAK_TIME);
        assertEquals(Blocks.field_150478_aa, block(torch));
    }

    @Test
    void nothingIsBrokenFarFromTheTargetNorAnUnbreakableBlock() {
        ZombieEntity far = zombie(0.5, 64, 0.5);
        far.func_70624_b(player(11.5, 64, 0.5));
        set(new BlockPos(1, 64, 0), Blocks.field_150478_aa);
        tick(far, 2 * ModConfig.BREAK_TIME);
        assertEquals(Blocks.field_150478_aa, block(new BlockPos(1, 64, 0)));

        ZombieEntity near = zombie(20.5, 64, 0.5);
        near.func_70624_b(player(23.5, 64, 0.5));
        set(new BlockPos(21, 64, 0), Blocks.field_150346_d);
        tick(near, 2 * ModConfig.BREAK_TIME);
        assertEquals(Blocks.field_150346_d, block(new BlockPos(21, 64, 0)));
    }

    @Test
    void aZombieTunnelsDownToAPlayerFarBelowAndSealsTheShaft() throws Exception {
        ZombieEntity digger = tunnelingZombie(0);
        tick(digger, ModConfig.TUNNEL_BREAK_TIME);
        assertEquals(Blocks.field_150348_b, block(new BlockPos(0, 63, 0)));
        tick(digger, 1);
        assertEquals(Blocks.field_150350_a, block(new BlockPos(0, 63, 0)));
        BlockPos seal = new BlockPos(0, 66, 0);
        assertNotEquals(Blocks.field_150350_a, block(seal));
        assertTrue(placedBlocks().containsKey(seal));

        ZombieEntity aboveLava = tunnelingZombie(20);
        set(new BlockPos(20, 62, 0), Blocks.field_150353_l);
        tick(aboveLava, 2 * ModConfig.TUNNEL_BREAK_TIME);
        assertEquals(Blocks.field_150348_b, block(new BlockPos(20, 63, 0)));

        run("smartzombies tunneling false");
        ZombieEntity idle = tunnelingZombie(40);
        tick(idle, 2 * ModConfig.TUNNEL_BREAK_TIME);
        assertEquals(Blocks.field_150348_b, block(new BlockPos(40, 63, 0)));
    }

    /** A zombie on stone at (x, 64, 0) with a player 8 blocks below and 8 aside as its target. */
    private ZombieEntity tunnelingZombie(int x) {
        set(new BlockPos(x, 63, 0), Blocks.field_150348_b);
        ZombieEntity zombie = zombie(x + 0.5, 64, 0.5);
        zombie.func_70624_b(player(x + 8.5, 56, 0.5));
        return zombie;
    }
}
