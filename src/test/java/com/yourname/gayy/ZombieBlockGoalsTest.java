/*
 * Checks the goals that change blocks. A zombie near its target breaks a torch beside it but not a
 * block in the placed registry. It tunnels down toward a player far below and seals the shaft
 * behind it. At a wall below a higher target, it jumps and places a block under itself, or in a
 * ring around that spot when the spot is taken. It climbs ladders, and it breaks chests to take
 * equipment. Scenes sit at separate x offsets so several zombies share one world.
 */
package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.ChestTileEntity;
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
        // Putting the position in the registry under this zombie's UUID marks that block as
        // zombie-placed.
        placedBlocks().put(placed, zombie.func_110124_au());

        // The torch survives BREAK_TIME ticks and is gone on the next one, tick BREAK_TIME + 1.
        tick(zombie, ModConfig.BREAK_TIME);
        assertEquals(Blocks.field_150478_aa, block(torch));
        tick(zombie, 1);
        assertEquals(Blocks.field_150350_a, block(torch));
        // Even after twice the break time, the registered block on the other side still stands.
        tick(zombie, 2 * ModConfig.BREAK_TIME);
        assertEquals(Blocks.field_196662_n, block(placed));

        // With torch breaking off, a newly set torch survives two break periods.
        run("smartzombies torchbreaking false");
        set(torch, Blocks.field_150478_aa);
        tick(zombie, 2 * ModConfig.BREAK_TIME);
        assertEquals(Blocks.field_150478_aa, block(torch));
    }

    @Test
    void nothingIsBrokenFarFromTheTargetNorAnUnbreakableBlock() {
        ZombieEntity far = zombie(0.5, 64, 0.5);
        // With its target 11 blocks away, this zombie leaves the torch beside it alone.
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
        // The stone under the digger holds for TUNNEL_BREAK_TIME ticks and goes on the next tick.
        tick(digger, ModConfig.TUNNEL_BREAK_TIME);
        assertEquals(Blocks.field_150348_b, block(new BlockPos(0, 63, 0)));
        tick(digger, 1);
        assertEquals(Blocks.field_150350_a, block(new BlockPos(0, 63, 0)));
        // The seal goes at y 66, just above the zombie's two-block height at 64. It is registered,
        // so the break goal leaves it alone.
        BlockPos seal = new BlockPos(0, 66, 0);
        assertNotEquals(Blocks.field_150350_a, block(seal));
        assertTrue(placedBlocks().containsKey(seal));

        ZombieEntity aboveLava = tunnelingZombie(20);
        set(new BlockPos(20, 62, 0), Blocks.field_150353_l);
        // Here field_150353_l sits under the stone, and the zombie leaves the stone in place even
        // after twice the break time.
        tick(aboveLava, 2 * ModConfig.TUNNEL_BREAK_TIME);
        assertEquals(Blocks.field_150348_b, block(new BlockPos(20, 63, 0)));

        // With tunneling off, the stone stays.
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

    @Test
    void aZombieFacingAWallBelowItsTargetJumpsAndPlacesABlockUnderItself() throws Exception {
        // The wall is one block ahead along z, and the target is 6 higher and 12 along. The jump
        // comes exactly at tick 20 × PLACE_DELAY. The block under the zombie is still empty 5
        // ticks later and is placed and registered on the sixth.
        ZombieEntity zombie = builder(0, Blocks.field_150348_b, 0, 70);
        tick(zombie, 20 * ModConfig.PLACE_DELAY - 1);
        assertEquals(0.0, zombie.func_213322_ci().field_72448_b);
        tick(zombie, 1);
        assertEquals(0.42, zombie.func_213322_ci().field_72448_b);
        tick(zombie, 5);
        assertEquals(Blocks.field_150350_a, block(new BlockPos(0, 63, 0)));
        tick(zombie, 1);
        assertNotEquals(Blocks.field_150350_a, block(new BlockPos(0, 63, 0)));
        assertTrue(placedBlocks().containsKey(new BlockPos(0, 63, 0)));
    }

    @Test
    void onlyASolidWallOnTheGroundBelowATargetTwoBlocksHigherMakesItJump() {
        // Setting PLACE_DELAY to 1 makes 20 ticks reach the jump tick. Of the four scenes, only
        // wallAbove jumps. A ladder wall, a zombie not on the ground, or a target only one block
        // higher (y 65) does not cause a jump.
        ModConfig.PLACE_DELAY = 1;
        ZombieEntity wallAbove = builder(0, Blocks.field_150348_b, 1, 70);
        ZombieEntity ladder = builder(40, Blocks.field_150468_ap, 0, 70);
        ZombieEntity inAir = builder(80, Blocks.field_150348_b, 0, 70);
        inAir.setOnGround(false);
        ZombieEntity targetOneHigher = builder(120, Blocks.field_150348_b, 0, 65);
        for (ZombieEntity zombie : new ZombieEntity[] {wallAbove, ladder, inAir, targetOneHigher}) {
            tick(zombie, 20);
        }
        assertEquals(0.42, wallAbove.func_213322_ci().field_72448_b);
        assertEquals(0.0, ladder.func_213322_ci().field_72448_b);
        assertEquals(0.0, inAir.func_213322_ci().field_72448_b);
        assertEquals(0.0, targetOneHigher.func_213322_ci().field_72448_b);
    }

    @Test
    void withAZombieBelowTheBlockGoesToTheRingAndAFullRegistryPlacesNone() throws Exception {
        ModConfig.PLACE_DELAY = 1;
        // The second zombie stands in the block under the builder. After 26 ticks (20 to the jump
        // plus 6 to place), that block stays empty and the block appears at (-1, 63, -1) instead.
        ZombieEntity crowded = builder(0, Blocks.field_150348_b, 0, 70);
        zombie(0.5, 63, 0.5);
        tick(crowded, 26);
        assertEquals(Blocks.field_150350_a, block(new BlockPos(0, 63, 0)));
        assertNotEquals(Blocks.field_150350_a, block(new BlockPos(-1, 63, -1)));

        // A cap equal to the current registry size leaves no room, so the second builder places
        // nothing.
        ModConfig.MAX_STORED_BLOCKS = placedBlocks().size();
        ZombieEntity capped = builder(40, Blocks.field_150348_b, 0, 70);
        tick(capped, 26);
        assertEquals(Blocks.field_150350_a, block(new BlockPos(40, 63, 0)));
    }

    @Test
    void aZombieAgainstAWallClimbsALadderTowardAHigherTarget() throws Exception {
        // The ladder is the wall in front. Vertical velocity stays 0 until tick CLIMB_CHECK_DELAY
        // and then equals CLIMB_SPEED.
        ZombieEntity inFront = climber(0, false, 70);
        tick(inFront, ModConfig.CLIMB_CHECK_DELAY - 1);
        assertEquals(0.0, inFront.func_213322_ci().field_72448_b);
        tick(inFront, 1);
        assertEquals(ModConfig.CLIMB_SPEED, inFront.func_213322_ci().field_72448_b);

        // A ladder above also lets the zombie climb. A target at the zombie's own height, or
        // climbing turned off, leaves it still.
        ZombieEntity above = climber(40, true, 70);
        ZombieEntity targetBelow = climber(80, false, 64);
        run("smartzombies climbing false");
        ZombieEntity disabled = climber(120, false, 70);
        for (ZombieEntity zombie : new ZombieEntity[] {above, targetBelow, disabled}) {
            tick(zombie, ModConfig.CLIMB_CHECK_DELAY);
        }
        assertEquals(ModConfig.CLIMB_SPEED, above.func_213322_ci().field_72448_b);
        assertEquals(0.0, targetBelow.func_213322_ci().field_72448_b);
        assertEquals(0.0, disabled.func_213322_ci().field_72448_b);
    }

    @Test
    void aZombieBreaksANearbyChestTakingAWeaponBeforeArmour() {
        // A chance of 1 means an item is always taken.
        ModConfig.CHEST_EQUIP_CHANCE = 1;
        ZombieEntity zombie = zombie(0.5, 64, 0.5);
        ChestTileEntity chest = chest(0, Items.field_151024_Q, Items.field_151040_l);

        // The chest at (2, 64, 0) stands until tick 40 + CHEST_BREAK_TIME − 1 and is gone on the
        // next tick. The weapon from slot 1 ends up in the main hand while the head slot stays
        // empty, so a weapon wins over the armour in slot 0.
        tick(zombie, 40 + ModConfig.CHEST_BREAK_TIME - 1);
        assertEquals(Blocks.field_150486_ae, block(new BlockPos(2, 64, 0)));
        tick(zombie, 1);
        assertEquals(Blocks.field_150350_a, block(new BlockPos(2, 64, 0)));
        assertEquals(Items.field_151040_l, zombie.getItemStackFromSlot(EquipmentSlotType.MAINHAND).func_77973_b());
        assertTrue(zombie.getItemStackFromSlot(EquipmentSlotType.HEAD).func_190926_b());
        // The taken weapon is removed from the chest's own inventory.
        assertTrue(chest.func_70301_a(1).func_190926_b());
    }

    @Test
    void anEmptyChestStaysArmourGoesToItsSlotAndNoChanceTakesNothing() {
        ModConfig.CHEST_EQUIP_CHANCE = 1;
        ZombieEntity beside = zombie(0.5, 64, 0.5);
        // An empty chest is never broken, even after two full break periods.
        chest(0);
        ZombieEntity armoured = zombie(40.5, 64, 0.5);
        chest(40, Items.field_151021_T);
        int ticks = 40 + ModConfig.CHEST_BREAK_TIME;
        tick(beside, 2 * ticks);
        tick(armoured, ticks);
        assertEquals(Blocks.field_150486_ae, block(new BlockPos(2, 64, 0)));
        assertEquals(Items.field_151021_T, armoured.getItemStackFromSlot(EquipmentSlotType.FEET).func_77973_b());

        // With a chance of 0, the chest is still broken, but the zombie takes nothing. The item
        // remains in slot 0 of the chest object.
        ModConfig.CHEST_EQUIP_CHANCE = 0;
        ZombieEntity unlucky = zombie(80.5, 64, 0.5);
        ChestTileEntity chest = chest(80, Items.field_151040_l);
        tick(unlucky, ticks);
        assertEquals(Blocks.field_150350_a, block(new BlockPos(82, 64, 0)));
        assertTrue(unlucky.getItemStackFromSlot(EquipmentSlotType.MAINHAND).func_190926_b());
        assertEquals(Items.field_151040_l, chest.func_70301_a(0).func_77973_b());
    }

    /** A zombie at (x, 64, 0) facing +z toward a wall block at height 64 + wallUp, its target at (x, targetY, 12). */
    private ZombieEntity builder(int x, Block wall, int wallUp, int targetY) {
        set(new BlockPos(x, 64 + wallUp, 1), wall);
        ZombieEntity zombie = zombie(x + 0.5, 64, 0.5);
        zombie.func_70624_b(player(x + 0.5, targetY, 12.5));
        return zombie;
    }

    /** A zombie at (x, 64, 0) against a wall with a ladder in front of it or above it. */
    private ZombieEntity climber(int x, boolean ladderAbove, int targetY) {
        ZombieEntity zombie = builder(x, Blocks.field_150468_ap, 0, targetY);
        if (ladderAbove) {
            // For the ladder-above case, the wall block is removed and a ladder goes at y 65 in
            // the zombie's own column.
            world.func_175655_b(new BlockPos(x, 64, 1), false);
            set(new BlockPos(x, 65, 0), Blocks.field_150468_ap);
        }
        // field_70123_F is set to true for every climber.
        zombie.field_70123_F = true;
        return zombie;
    }

    /** A chest at (x + 2, 64, 0) holding the items from slot 0 on. */
    private ChestTileEntity chest(int x, Item... items) {
        BlockPos pos = new BlockPos(x + 2, 64, 0);
        ChestTileEntity chest = new ChestTileEntity();
        for (int i = 0; i < items.length; i++) {
            chest.func_70299_a(i, new ItemStack(items[i]));
        }
        set(pos, Blocks.field_150486_ae);
        // The tile entity is attached after the block is set, so the chest block at that position
        // carries these items.
        world.setTileEntity(pos, chest);
        return chest;
    }
}
