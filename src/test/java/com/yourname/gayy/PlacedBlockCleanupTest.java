/*
 * Checks the gradual cleanup of the zombie-placed block registry. Only END-phase world ticks
 * remove entries, and each removes at most CLEANUP_BLOCKS_PER_TICK entries whose block is gone.
 * Past MAX_STORED_BLOCKS a fifth of the entries is trimmed. The full cleanup removes only stale
 * entries, and entries added between ticks do not disturb the scan.
 */
package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

class PlacedBlockCleanupTest extends HostedTest {

    @Test
    void eachWorldTickDropsUpToTheLimitOfEntriesWhoseBlockIsGone() throws Exception {
        // With 15 stale entries, START removes none and each END tick removes up to the limit L.
        // Leaving 15 − L and then 0 holds only if L is between 8 and 15.
        register(0, 15, false);
        worldTick(TickEvent.Phase.START);
        assertEquals(15, placedBlocks().size());
        worldTick(TickEvent.Phase.END);
        assertEquals(15 - ModConfig.CLEANUP_BLOCKS_PER_TICK, placedBlocks().size());
        worldTick(TickEvent.Phase.END);
        assertEquals(0, placedBlocks().size());
    }

    @Test
    void pastTheCapAFifthIsTrimmedAndTheFullCleanupDropsOnlyStaleEntries() throws Exception {
        // All 150 blocks are in place, but the cap is 100. One END tick removes 30, a fifth of
        // 150, which leaves 120.
        ModConfig.MAX_STORED_BLOCKS = 100;
        register(0, 150, true);
        worldTick(TickEvent.Phase.END);
        assertEquals(120, placedBlocks().size());

        // Five entries at x 200 to 204 have no block. The full cleanup drops exactly those five
        // and keeps the 120 whose blocks stand.
        register(200, 5, false);
        ZombieAIHandler.cleanupOldBlocks(world);
        assertEquals(120, placedBlocks().size());
    }

    @Test
    void aBlockRegisteredBetweenTwoWorldTicksDoesNotBreakTheScan() throws Exception {
        // The first END tick scans L of the L + 1 entries. The entry added between ticks must be
        // handled by the resumed scan. Every block stands, so all L + 2 remain.
        register(0, ModConfig.CLEANUP_BLOCKS_PER_TICK + 1, true);
        worldTick(TickEvent.Phase.END);
        register(100, 1, true);
        worldTick(TickEvent.Phase.END);
        worldTick(TickEvent.Phase.END);
        assertEquals(ModConfig.CLEANUP_BLOCKS_PER_TICK + 2, placedBlocks().size());
    }

    /** Registers count positions along x from x0, each with dirt in place or with its block gone. */
    private void register(int x0, int count, boolean blockInPlace) throws Exception {
        Map<BlockPos, UUID> placed = placedBlocks();
        for (int x = x0; x < x0 + count; x++) {
            BlockPos pos = new BlockPos(x, 64, 0);
            if (blockInPlace) {
                set(pos, Blocks.field_150346_d);
            }
            // A random UUID serves as the placer; the registry here only needs a value per
            // position.
            placed.put(pos, UUID.randomUUID());
        }
    }

    private void worldTick(TickEvent.Phase phase) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(phase, world));
    }
}
