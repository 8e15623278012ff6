/*
 * Spawns zombies, players and animals in the test world and ticks each zombie directly to check
 * the mod's AI. It covers the goals a joining zombie gets and how each toggle removes one. It also
 * checks targeting by distance, sight and sound, sight sampling at negative coordinates, memory of
 * a lost target, the hop and repath of a stuck zombie, and animal targeting.
 */
package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.yourname.gayy.ZombieAIHandler.LongRangeTargetGoal;
import com.yourname.gayy.ZombieAIHandler.ZombieBreakBlockGoal;
import com.yourname.gayy.ZombieAIHandler.ZombieBreakChestGoal;
import com.yourname.gayy.ZombieAIHandler.ZombieClimbGoal;
import com.yourname.gayy.ZombieAIHandler.ZombieMemoryGoal;
import com.yourname.gayy.ZombieAIHandler.ZombiePlaceBlockGoal;
import com.yourname.gayy.ZombieAIHandler.ZombieSmartNavigationGoal;
import com.yourname.gayy.ZombieAIHandler.ZombieTunnelGoal;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

class ZombieAITest extends HostedTest {
    /**
     * Five pairs, each a toggle's command name and the optional goal class it controls.
     */
    private static final Object[][] OPTIONAL_GOALS = {
            {"climbing", ZombieClimbGoal.class}, {"chestbreaking", ZombieBreakChestGoal.class},
            {"memory", ZombieMemoryGoal.class}, {"smartnav", ZombieSmartNavigationGoal.class},
            {"tunneling", ZombieTunnelGoal.class},
    };

    @Test
    void aJoiningZombieGetsTheModsGoals() {
        ZombieEntity zombie = zombie(0.5, 64, 0.5);
        for (Object[] optional : OPTIONAL_GOALS) {
            // Under the default settings, every optional goal is present.
            assertTrue(hasGoal(zombie, goal(optional)));
        }
        assertTrue(hasGoal(zombie, ZombieBreakBlockGoal.class));
        assertTrue(hasGoal(zombie, ZombiePlaceBlockGoal.class));
        assertTrue(hasGoal(zombie, LongRangeTargetGoal.class));
        // The mod's thirteen goals, and none of the vanilla ones the zombie started with.
        assertEquals(13, zombie.field_70714_bg.getGoals().size());
        // The second goal list, field_70715_bh, holds exactly two goals.
        assertEquals(2, zombie.field_70715_bh.getGoals().size());
    }

    @Test
    void eachOptionalGoalFollowsItsOwnToggleAndOtherMobsGetNone() throws Exception {
        // Only one toggle is off at a time, since each is switched back on before the next row. A
        // new zombie must then lack just that goal and keep the other four.
        for (Object[] optional : OPTIONAL_GOALS) {
            run("smartzombies " + optional[0] + " false");
            ZombieEntity zombie = zombie(0.5, 64, 0.5);
            for (Object[] other : OPTIONAL_GOALS) {
                assertEquals(other != optional, hasGoal(zombie, goal(other)), optional[0] + " off: " + other[0]);
            }
            run("smartzombies " + optional[0] + " true");
        }
        // A creature-class animal gets no goals at all, so the mod's goals go only to zombies.
        AnimalEntity cow = new EntityType<>(AnimalEntity::new, EntityClassification.CREATURE).func_200721_a(world);
        world.func_217376_c(cow);
        assertTrue(cow.field_70714_bg.getGoals().isEmpty());
    }

    @Test
    void aZombieTargetsTheNearestPlayerInSightAfterTheRetargetDelay() {
        ZombieEntity zombie = zombie(0.5, 64, 0.5);
        // The players stand 60 and 40 blocks away along x. No target is chosen before
        // RETARGET_DELAY ticks; on that tick the zombie picks the one at 40.
        player(60.5, 64, 0.5);
        PlayerEntity nearest = player(40.5, 64, 0.5);
        tick(zombie, ModConfig.RETARGET_DELAY - 1);
        assertNull(zombie.func_70638_az());
        tick(zombie, 1);
        assertEquals(nearest, zombie.func_70638_az());
    }

    @Test
    void aPlayerBehindAWallIsHeardOnlyWhileSprintingAndNeverInCreativeOrSpectator() {
        ZombieEntity zombie = zombie(0.5, 64, 0.5);
        PlayerEntity player = player(30.5, 64, 0.5);
        // Stone at y 65 from x 2 to 20 lies between the zombie and the player 30 blocks away. The
        // quiet player is not seen or heard.
        for (int x = 2; x <= 20; x++) {
            set(new BlockPos(x, 65, 0), Blocks.field_150348_b);
        }
        tick(zombie, ModConfig.RETARGET_DELAY);
        assertNull(zombie.func_70638_az());

        // Each state change waits a full RETARGET_DELAY for the goal to reconsider. Sprinting is
        // heard only once the player is neither creative nor spectator.
        player.setSprinting(true);
        player.setCreative(true);
        tick(zombie, ModConfig.RETARGET_DELAY);
        assertNull(zombie.func_70638_az());
        player.setCreative(false);
        player.setSpectator(true);
        tick(zombie, ModConfig.RETARGET_DELAY);
        assertNull(zombie.func_70638_az());

        player.setSpectator(false);
        tick(zombie, ModConfig.RETARGET_DELAY);
        assertEquals(player, zombie.func_70638_az());
    }

    @Test
    void sightIsSampledInTheRightBlocksAtNegativeCoordinates() {
        // Zombie at (-0.5, 64, 0.5), player at (-18.5, 64, -11.5). The seven wall cells are where
        // the floored samples land. A coordinate such as -2.4 floors to -3 but truncates to -2, so
        // truncated samples would miss these cells and the player would be seen.
        ZombieEntity zombie = zombie(-0.5, 64, 0.5);
        player(-18.5, 64, -11.5);
        // Each cell holds a sample of the line only when the sample is floored, not truncated.
        int[][] wall = {{-3, -2}, {-6, -4}, {-8, -5}, {-11, -7}, {-13, -8}, {-16, -10}, {-18, -12}};
        for (int[] cell : wall) {
            set(new BlockPos(cell[0], 65, cell[1]), Blocks.field_150348_b);
        }
        tick(zombie, ModConfig.RETARGET_DELAY);
        assertNull(zombie.func_70638_az());
    }

    @Test
    void aZombieThatLostItsTargetSearchesItsLastPositionUnlessMemoryIsOff() throws Exception {
        PlayerEntity player = player(18.5, 64, 0.5);
        ZombieEntity zombie = zombie(0.5, 64, 0.5);
        // One tick with the target set lets the zombie note where the player is; then the target
        // is cleared.
        zombie.func_70624_b(player);
        tick(zombie, 1);
        zombie.func_70624_b(null);

        // Twenty ticks later, navigation aims at x 18.0 and z 0.0, the whole-block coordinates of
        // the player at 18.5 and 0.5. The player has also become the target again.
        tick(zombie, 20);
        Vector3d asked = zombie.func_70661_as().getTarget();
        assertEquals(18.0, asked.field_72450_a);
        assertEquals(0.0, asked.field_72449_c);
        assertEquals(player, zombie.func_70638_az());

        // With memory off, the same sequence leaves neither a navigation target nor an attack
        // target.
        run("smartzombies memory false");
        ZombieEntity forgetful = zombie(0.5, 64, 0.5);
        forgetful.func_70624_b(player);
        tick(forgetful, 1);
        forgetful.func_70624_b(null);
        tick(forgetful, 20);
        assertNull(forgetful.func_70661_as().getTarget());
        assertNull(forgetful.func_70638_az());
    }

    @Test
    void aStuckZombieHopsThenPathsBesideItsTarget() {
        // A stuck check on every tick and a 20-tick retry delay fit the sequence into 21 ticks.
        ModConfig.STUCK_CHECK_DELAY = 1;
        ModConfig.PATHFINDING_RETRY_DELAY = 20;
        ZombieEntity zombie = zombie(0.5, 64, 0.5);
        zombie.func_70624_b(player(30.5, 64, 0.5));

        // After 20 ticks the zombie has hopped, with an upward velocity of 0.42, and has no path
        // yet. On tick 21 the path ends at x 32, two blocks past the player's block at 30.
        tick(zombie, 20);
        assertEquals(0.42, zombie.func_213322_ci().field_72448_b);
        assertNull(zombie.func_70661_as().getTarget());
        tick(zombie, 1);
        assertEquals(32.0, zombie.func_70661_as().getTarget().field_72450_a);
    }

    @Test
    void zombiesTargetAnimalsUnlessAnimalAttacksAreOff() throws Exception {
        // The animal is 5 blocks away and becomes the target after a single tick.
        EntityType<AnimalEntity> cow = new EntityType<>(AnimalEntity::new, EntityClassification.CREATURE);
        AnimalEntity prey = cow.func_200721_a(world);
        prey.func_70012_b(5.5, 64, 0.5, 0, 0);
        world.func_217376_c(prey);
        ZombieEntity hunter = zombie(0.5, 64, 0.5);
        tick(hunter, 1);
        assertEquals(prey, hunter.func_70638_az());

        run("smartzombies animalattacks false");
        ZombieEntity peaceful = zombie(0.5, 64, 0.5);
        tick(peaceful, 1);
        assertNull(peaceful.func_70638_az());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Goal> goal(Object[] optional) {
        // The cast is unchecked because the table stores the classes as Object.
        return (Class<? extends Goal>) optional[1];
    }
}
