/*
 * Replaces a zombie's movement goals with custom goals that climb, dig down, break nearby blocks
 * and chests, build upward with placed blocks, return to where a lost target was last seen, and
 * pick player targets at long range. Several of these goals are switched on by ModConfig flags.
 * enhanceZombieAI wires the goals into a zombie once, and after that each goal acts only when its
 * overridden Goal methods are called. All goals share one static map of positions where zombies
 * placed blocks. ZombiePlaceBlockGoal and ZombieTunnelGoal add to it, ZombieBreakBlockGoal and
 * ZombieTunnelGoal leave those positions standing, and the two cleanup methods drop positions
 * whose block is no longer one of the placeable kinds. Most goals throttle their work with
 * per-instance counters, so their timing is measured in calls.
 */
package com.yourname.gayy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.ai.goal.ZombieAttackGoal;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.AxeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ZombieAIHandler {

    /**
     * Shared by every zombie and goal instance. A position is added when a zombie places a block
     * there and is removed only inside the two cleanup methods. ZombieBreakBlockGoal and
     * ZombieTunnelGoal consult its keys, and ZombiePlaceBlockGoal stops adding once its size
     * reaches MAX_STORED_BLOCKS.
     */
    private static final Map<BlockPos, UUID> ZOMBIE_PLACED_BLOCKS = new HashMap<>();
    /**
     * Cursor kept between calls of cleanupOldBlocksGradual so a large map is checked a slice at a
     * time. It stays null until that method first runs.
     */
    private static Iterator<Map.Entry<BlockPos, UUID>> cleanupIterator = null;

    public static void enhanceZombieAI(ZombieEntity zombie) {
        // Removal runs before any additions, so none of the goals added below are removed here.
        // Every goal the zombie holds goes, running or not, through a copy of the set that
        // func_85156_a changes.
        new ArrayList<>(zombie.field_70714_bg.field_220892_d).forEach(goal -> {
            zombie.field_70714_bg.func_85156_a(goal.func_220772_j());
        });

        // Each goal is registered under the number passed with it, and ZombieBreakBlockGoal and
        // ZombieTunnelGoal both use 3. ModConfig flags tested in this method take effect only when
        // it runs, so changing one later neither adds nor removes goals on zombies already
        // enhanced.
        zombie.field_70714_bg.func_75776_a(0, new SwimGoal(zombie));

        if (ModConfig.ENABLE_CLIMBING) {
            zombie.field_70714_bg.func_75776_a(1, new ZombieClimbGoal(zombie));
        }

        if (ModConfig.ENABLE_CHEST_BREAKING) {
            zombie.field_70714_bg.func_75776_a(2, new ZombieBreakChestGoal(zombie));
        }

        // Registered without a flag test because the goal tests ENABLE_TORCH_BREAKING itself each
        // time func_75250_a runs. ZombiePlaceBlockGoal at 4 does the same with
        // ENABLE_BLOCK_BUILDING.
        zombie.field_70714_bg.func_75776_a(3, new ZombieBreakBlockGoal(zombie));

        if (ModConfig.ENABLE_TUNNELING) {
            zombie.field_70714_bg.func_75776_a(3, new ZombieTunnelGoal(zombie));
        }

        zombie.field_70714_bg.func_75776_a(4, new ZombiePlaceBlockGoal(zombie));
        zombie.field_70714_bg.func_75776_a(5, new ZombieAttackGoal(zombie, 1.0D, false));

        if (ModConfig.ENABLE_MEMORY_SYSTEM) {
            zombie.field_70714_bg.func_75776_a(6, new ZombieMemoryGoal(zombie));
        }

        if (ModConfig.ENABLE_SMART_NAVIGATION) {
            zombie.field_70714_bg.func_75776_a(7, new ZombieSmartNavigationGoal(zombie));
        }

        // DETECTION_RANGE is read once here and stays fixed in the goal instance, unlike the other
        // ModConfig values the goals read when used.
        zombie.field_70714_bg.func_75776_a(8, new LongRangeTargetGoal(zombie, ModConfig.DETECTION_RANGE));
        zombie.field_70714_bg.func_75776_a(9, new WaterAvoidingRandomWalkingGoal(zombie, 1.0D));
        zombie.field_70714_bg.func_75776_a(10, new LookAtGoal(zombie, PlayerEntity.class, 8.0F));
        zombie.field_70714_bg.func_75776_a(11, new LookRandomlyGoal(zombie));

        // Targeting goals go to field_70715_bh, which the removal loop above left alone, so
        // whatever that selector already held stays next to these two.
        zombie.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(zombie, PlayerEntity.class, true));
        if (ModConfig.ENABLE_ANIMAL_ATTACKS) {
            zombie.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(zombie, AnimalEntity.class, true));
        }
    }

    /**
     * Gives the zombie an upward push, every CLIMB_CHECK_DELAY calls, when its target is higher
     * and one of two specific blocks is in front of it or directly above it. Those same two blocks
     * are also in ZombieBreakBlockGoal's breakable list.
     */
    static class ZombieClimbGoal extends Goal {
        private final ZombieEntity zombie;
        private int checkDelay;

        public ZombieClimbGoal(ZombieEntity zombie) {
            this.zombie = zombie;
        }

        @Override
        public boolean func_75250_a() {
            // Starts only with a target present and field_70123_F set. The height and block tests
            // come later, in func_75246_d.
            return this.zombie.func_70638_az() != null && this.zombie.field_70123_F;
        }

        @Override
        public void func_75246_d() {
            // The counter runs on every call, and the body runs on the call that reaches
            // CLIMB_CHECK_DELAY before the counter restarts. With a delay of 5 the checks happen
            // on calls 5, 10, 15 and so on, while a delay of 0 or 1 lets every call through.
            this.checkDelay++;
            if (this.checkDelay < ModConfig.CLIMB_CHECK_DELAY) return;
            this.checkDelay = 0;

            BlockPos zombiePos = this.zombie.func_233580_cy_();
            BlockPos targetPos = this.zombie.func_70638_az().func_233580_cy_();

            // A target at the same level or below gives no push, so this goal only helps upward.
            if (targetPos.func_177956_o() <= zombiePos.func_177956_o()) return;

            // The first and third look components are rounded to pick a neighbouring cell. A look
            // of (0.7, 0.7) picks the diagonal cell (1, 1), while (0.4, 0.9) picks (0, 1).
            Block blockInFront = this.zombie.field_70170_p.func_180495_p(
                    zombiePos.func_177982_a((int)Math.round(this.zombie.func_70040_Z().field_72450_a), 0, (int)Math.round(this.zombie.func_70040_Z().field_72449_c))
            ).func_177230_c();

            Block blockAbove = this.zombie.field_70170_p.func_180495_p(
                    zombiePos.func_177984_a()
            ).func_177230_c();

            if (blockInFront == Blocks.field_150468_ap || blockInFront == Blocks.field_150395_bd ||
                    blockAbove == Blocks.field_150468_ap || blockAbove == Blocks.field_150395_bd) {
                // Only the middle value handed to func_213293_j is replaced, with CLIMB_SPEED. The
                // first and third are copied unchanged from func_213322_ci.
                this.zombie.func_213293_j(this.zombie.func_213322_ci().field_72450_a,
                        ModConfig.CLIMB_SPEED,
                        this.zombie.func_213322_ci().field_72449_c);
            }
        }
    }

    /**
     * Picks one listed block near a zombie whose target is close, faces it, and once within reach
     * counts ticks until it removes it. Positions in ZOMBIE_PLACED_BLOCKS are skipped both when
     * choosing and again at the moment of breaking.
     */
    static class ZombieBreakBlockGoal extends Goal {
        private final ZombieEntity zombie;
        /**
         * Chosen by func_75250_a and cleared after each break attempt. func_75246_d does nothing
         * while it is null.
         */
        private BlockPos targetPos;
        /**
         * Reset only after a break attempt, so ticks counted toward one position carry over if
         * func_75250_a later picks a different one.
         */
        private int breakProgress;

        public ZombieBreakBlockGoal(ZombieEntity zombie) {
            this.zombie = zombie;
        }

        @Override
        public boolean func_75250_a() {
            if (!ModConfig.ENABLE_TORCH_BREAKING) return false;
            if (this.zombie.func_70638_az() == null) return false;

            BlockPos zombiePos = this.zombie.func_233580_cy_();
            BlockPos targetPos = this.zombie.func_70638_az().func_233580_cy_();
            double distanceSq = zombiePos.func_177951_i(targetPos);

            // A distanceSq above 100 (10 blocks when read as a squared distance) ends the check
            // before any block search. This keeps the scan away from zombies whose target is far
            // off.
            if (distanceSq > 100) return false;

            // Each call rescans and overwrites targetPos, so a position chosen earlier is replaced
            // by whatever the scan finds first now.
            this.targetPos = findBlockToBreak(zombiePos, targetPos);
            return this.targetPos != null;
        }

        @Override
        public void func_75246_d() {
            if (this.targetPos != null) {
                this.zombie.func_70671_ap().func_220679_a(
                        this.targetPos.func_177958_n(),
                        this.targetPos.func_177956_o(),
                        this.targetPos.func_177952_p()
                );

                // Measured to the block's integer corner, not its centre, so the reach of 4 (2
                // blocks as a squared distance) is taken from that corner. Progress only counts on
                // ticks spent within it.
                if (this.zombie.func_70092_e(this.targetPos.func_177958_n(),
                        this.targetPos.func_177956_o(), this.targetPos.func_177952_p()) < 4.0D) {

                    this.breakProgress++;
                    // The break happens on the first close tick after BREAK_TIME, so with
                    // BREAK_TIME 40 it comes on the 41st.
                    if (this.breakProgress > ModConfig.BREAK_TIME) {
                        World world = this.zombie.field_70170_p;
                        Block block = world.func_180495_p(this.targetPos).func_177230_c();

                        // The block is read again because it may have changed during the wait. If
                        // it is no longer listed or has since been registered as zombie-placed,
                        // nothing is broken, but the counter and target still reset.
                        if (canBreak(block) && !isZombiePlacedBlock(this.targetPos)) {
                            world.func_175655_b(this.targetPos, true);
                            this.zombie.func_184185_a(SoundEvents.field_187929_hc, 1.0F, 1.0F);
                        }

                        this.breakProgress = 0;
                        this.targetPos = null;
                    }
                }
            }
        }

        /**
         * Two passes over cells around start, each in x, then y, then z order. Each returns the
         * first match rather than the nearest.
         */
        private BlockPos findBlockToBreak(BlockPos start, BlockPos target) {
            World world = this.zombie.field_70170_p;

            // First pass covers the 3 by 3 column from the zombie's level up two layers, minus its
            // own cell. Cells on layer 2 are read, but a match there never returns, so only layers
            // 0 and 1 can come out of this pass.
            for (int x = -1; x <= 1; x++) {
                for (int y = 0; y <= 2; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0) continue;

                        BlockPos pos = start.func_177982_a(x, y, z);
                        Block block = world.func_180495_p(pos).func_177230_c();

                        if (canBreak(block) && !isZombiePlacedBlock(pos)) {
                            if (y <= 1) {
                                return pos;
                            }
                        }
                    }
                }
            }

            // Second pass covers a 5 by 4 by 5 box from one layer below to two above, including
            // the zombie's own cell, limited to cells that isBlockingPath accepts.
            for (int x = -2; x <= 2; x++) {
                for (int y = -1; y <= 2; y++) {
                    for (int z = -2; z <= 2; z++) {
                        BlockPos pos = start.func_177982_a(x, y, z);
                        Block block = world.func_180495_p(pos).func_177230_c();

                        if (canBreak(block) && isBlockingPath(pos, start, target) && !isZombiePlacedBlock(pos)) {
                            return pos;
                        }
                    }
                }
            }

            // Null when neither pass matches, which makes func_75250_a return false.
            return null;
        }

        /**
         * Membership is by identity against this fixed list, so a block not named here is never
         * broken by this goal.
         */
        private boolean canBreak(Block block) {
            return block == Blocks.field_180413_ao || block == Blocks.field_180414_ap ||
                    block == Blocks.field_180412_aq || block == Blocks.field_180411_ar ||
                    block == Blocks.field_180410_as || block == Blocks.field_180409_at ||
                    block == Blocks.field_196662_n || block == Blocks.field_196664_o ||
                    block == Blocks.field_196666_p || block == Blocks.field_196668_q ||
                    block == Blocks.field_196670_r || block == Blocks.field_196672_s ||
                    block == Blocks.field_150347_e || block == Blocks.field_150348_b ||
                    block == Blocks.field_150341_Y || block == Blocks.field_196698_dj ||
                    block == Blocks.field_150359_w || block == Blocks.field_150410_aZ ||
                    block == Blocks.field_196807_gj || block == Blocks.field_196808_gk ||
                    block == Blocks.field_196809_gl || block == Blocks.field_196810_gm ||
                    block == Blocks.field_196811_gn || block == Blocks.field_196812_go ||
                    block == Blocks.field_196813_gp || block == Blocks.field_196815_gq ||
                    block == Blocks.field_196816_gr || block == Blocks.field_196818_gs ||
                    block == Blocks.field_196819_gt || block == Blocks.field_196820_gu ||
                    block == Blocks.field_196821_gv || block == Blocks.field_196822_gw ||
                    block == Blocks.field_196823_gx || block == Blocks.field_196824_gy ||
                    block == Blocks.field_196617_K || block == Blocks.field_196618_L ||
                    block == Blocks.field_196619_M || block == Blocks.field_196620_N ||
                    block == Blocks.field_196621_O || block == Blocks.field_196623_P ||
                    block == Blocks.field_203204_R || block == Blocks.field_203205_S ||
                    block == Blocks.field_203206_T || block == Blocks.field_203207_U ||
                    block == Blocks.field_203208_V || block == Blocks.field_203209_W ||
                    block == Blocks.field_196626_Q || block == Blocks.field_196629_R ||
                    block == Blocks.field_196631_S || block == Blocks.field_196634_T ||
                    block == Blocks.field_196637_U || block == Blocks.field_196639_V ||
                    block == Blocks.field_209389_ab || block == Blocks.field_209390_ac ||
                    block == Blocks.field_209391_ad || block == Blocks.field_209392_ae ||
                    block == Blocks.field_209393_af || block == Blocks.field_209394_ag ||
                    block == Blocks.field_196622_bq || block == Blocks.field_196624_br ||
                    block == Blocks.field_196627_bs || block == Blocks.field_196630_bt ||
                    block == Blocks.field_196632_bu || block == Blocks.field_196635_bv ||
                    block == Blocks.field_150333_U || block == Blocks.field_196646_bz ||
                    block == Blocks.field_222401_hJ || block == Blocks.field_196640_bx ||
                    block == Blocks.field_222450_ln || block == Blocks.field_222448_ll ||
                    block == Blocks.field_150476_ad || block == Blocks.field_150485_bF ||
                    block == Blocks.field_150487_bG || block == Blocks.field_150481_bH ||
                    block == Blocks.field_150400_ck || block == Blocks.field_150401_cl ||
                    block == Blocks.field_196659_cl || block == Blocks.field_222438_lb ||
                    block == Blocks.field_150372_bz || block == Blocks.field_222411_kZ ||
                    block == Blocks.field_222409_kX || block == Blocks.field_180407_aO ||
                    block == Blocks.field_180408_aP || block == Blocks.field_180404_aQ ||
                    block == Blocks.field_180403_aR || block == Blocks.field_180405_aT ||
                    block == Blocks.field_180406_aS || block == Blocks.field_180390_bo ||
                    block == Blocks.field_180391_bp || block == Blocks.field_180392_bq ||
                    block == Blocks.field_180386_br || block == Blocks.field_180387_bt ||
                    block == Blocks.field_180385_bs || block == Blocks.field_196636_cW ||
                    block == Blocks.field_196638_cX || block == Blocks.field_196641_cY ||
                    block == Blocks.field_196644_cZ || block == Blocks.field_196682_da ||
                    block == Blocks.field_196684_db || block == Blocks.field_196556_aL ||
                    block == Blocks.field_196557_aM || block == Blocks.field_196558_aN ||
                    block == Blocks.field_196559_aO || block == Blocks.field_196560_aP ||
                    block == Blocks.field_196561_aQ || block == Blocks.field_196562_aR ||
                    block == Blocks.field_196563_aS || block == Blocks.field_196564_aT ||
                    block == Blocks.field_196565_aU || block == Blocks.field_196566_aV ||
                    block == Blocks.field_196567_aW || block == Blocks.field_196568_aX ||
                    block == Blocks.field_196569_aY || block == Blocks.field_196570_aZ ||
                    block == Blocks.field_196602_ba || block == Blocks.field_196724_fH ||
                    block == Blocks.field_196725_fI || block == Blocks.field_196727_fJ ||
                    block == Blocks.field_196729_fK || block == Blocks.field_196731_fL ||
                    block == Blocks.field_196733_fM || block == Blocks.field_196735_fN ||
                    block == Blocks.field_196737_fO || block == Blocks.field_196739_fP ||
                    block == Blocks.field_196741_fQ || block == Blocks.field_196743_fR ||
                    block == Blocks.field_196745_fS || block == Blocks.field_196747_fT ||
                    block == Blocks.field_196749_fU || block == Blocks.field_196751_fV ||
                    block == Blocks.field_196753_fW || block == Blocks.field_196642_W ||
                    block == Blocks.field_196645_X || block == Blocks.field_196647_Y ||
                    block == Blocks.field_196648_Z || block == Blocks.field_196572_aa ||
                    block == Blocks.field_196574_ab || block == Blocks.field_150349_c ||
                    block == Blocks.field_196804_gh || block == Blocks.field_196554_aH ||
                    block == Blocks.field_196805_gi || block == Blocks.field_196555_aI ||
                    block == Blocks.field_150395_bd || block == Blocks.field_196605_bc ||
                    block == Blocks.field_196606_bd || block == Blocks.field_196607_be ||
                    block == Blocks.field_196609_bf || block == Blocks.field_196610_bg ||
                    block == Blocks.field_196612_bh || block == Blocks.field_196613_bi ||
                    block == Blocks.field_196614_bj || block == Blocks.field_196615_bk ||
                    block == Blocks.field_196616_bl || block == Blocks.field_222387_by ||
                    block == Blocks.field_222383_bA || block == Blocks.field_196800_gd ||
                    block == Blocks.field_196801_ge || block == Blocks.field_196802_gf ||
                    block == Blocks.field_196803_gg || block == Blocks.field_196587_am ||
                    block == Blocks.field_196588_an || block == Blocks.field_196589_ao ||
                    block == Blocks.field_196590_ap || block == Blocks.field_196592_aq ||
                    block == Blocks.field_196593_ar || block == Blocks.field_196594_as ||
                    block == Blocks.field_196595_at || block == Blocks.field_196596_au ||
                    block == Blocks.field_196597_av || block == Blocks.field_196598_aw ||
                    block == Blocks.field_196599_ax || block == Blocks.field_196600_ay ||
                    block == Blocks.field_196601_az || block == Blocks.field_196550_aA ||
                    block == Blocks.field_196551_aB || block == Blocks.field_150468_ap ||
                    block == Blocks.field_150478_aa || block == Blocks.field_196591_bQ ||
                    block == Blocks.field_150429_aA || block == Blocks.field_150448_aq ||
                    block == Blocks.field_196552_aC || block == Blocks.field_150319_E ||
                    block == Blocks.field_150442_at || block == Blocks.field_150430_aB ||
                    block == Blocks.field_196689_eF || block == Blocks.field_196691_eG ||
                    block == Blocks.field_196693_eH || block == Blocks.field_196695_eI ||
                    block == Blocks.field_196697_eJ || block == Blocks.field_196699_eK ||
                    block == Blocks.field_222462_lz;
        }

        /**
         * Accepts any cell nearer to start than to target, which is not limited to cells between
         * them. With start (0,0,0) and target (10,0,0), the cell (-2,0,0) gives 4 against 144 as
         * squared distances and is accepted.
         */
        private boolean isBlockingPath(BlockPos pos, BlockPos start, BlockPos target) {
            return pos.func_177951_i(start) < pos.func_177951_i(target);
        }

        /**
         * Looked up by position only, so which zombie placed the block does not matter.
         */
        private boolean isZombiePlacedBlock(BlockPos pos) {
            return ZOMBIE_PLACED_BLOCKS.containsKey(pos);
        }
    }

    /**
     * Digs straight down beneath a zombie whose target is well below it, taking one block per
     * TUNNEL_BREAK_TIME ticks. It can also seal the shaft above with a registered block, which
     * this goal and ZombieBreakBlockGoal then leave standing.
     */
    static class ZombieTunnelGoal extends Goal {
        private final ZombieEntity zombie;
        /**
         * Not reset when the dig position changes, so progress gathered over one block carries
         * into the next if the zombie moves. It is reset only after a break.
         */
        private int breakProgress;

        public ZombieTunnelGoal(ZombieEntity zombie) {
            this.zombie = zombie;
        }

        /**
         * The target must be at least TUNNEL_HEIGHT_DIFFERENCE blocks lower and within
         * TUNNEL_MAX_DISTANCE horizontally.
         */
        @Override
        public boolean func_75250_a() {
            if (this.zombie.func_70638_az() == null) return false;

            BlockPos zombiePos = this.zombie.func_233580_cy_();
            BlockPos targetPos = this.zombie.func_70638_az().func_233580_cy_();
            double dx = targetPos.func_177958_n() - zombiePos.func_177958_n();
            double dz = targetPos.func_177952_p() - zombiePos.func_177952_p();

            // Example: a zombie at (0,70,0) and a target at (3,60,4) are 10 apart in height and 5
            // apart horizontally. The goal starts when TUNNEL_HEIGHT_DIFFERENCE is at most 10 and
            // TUNNEL_MAX_DISTANCE is at least 5.
            return zombiePos.func_177956_o() - targetPos.func_177956_o() >= ModConfig.TUNNEL_HEIGHT_DIFFERENCE &&
                    Math.sqrt(dx * dx + dz * dz) <= ModConfig.TUNNEL_MAX_DISTANCE;
        }

        @Override
        public boolean func_75253_b() {
            // Looser than func_75250_a: once started, digging continues while the target is any
            // amount lower, whatever the horizontal distance or remaining height gap.
            return this.zombie.func_70638_az() != null &&
                    this.zombie.func_70638_az().func_233580_cy_().func_177956_o() < this.zombie.func_233580_cy_().func_177956_o();
        }

        /**
         * Digs the block under the zombie. Air and zombie-placed blocks are not dug, nor, with
         * TUNNEL_AVOID_LAVA, a block with lava under it. As in ZombieBreakBlockGoal, the break comes
         * on the tick after TUNNEL_BREAK_TIME is passed.
         */
        @Override
        public void func_75246_d() {
            World world = this.zombie.field_70170_p;
            BlockPos zombiePos = this.zombie.func_233580_cy_();
            BlockPos digPos = zombiePos.func_177977_b();

            // Returning early here leaves breakProgress as it was, so standing over a skipped
            // block neither loses nor gains progress.
            if (world.func_180495_p(digPos).func_177230_c() == Blocks.field_150350_a || ZOMBIE_PLACED_BLOCKS.containsKey(digPos)) return;
            // Only the cell directly under digPos is tested, and only when TUNNEL_AVOID_LAVA is
            // on.
            if (ModConfig.TUNNEL_AVOID_LAVA && world.func_180495_p(digPos.func_177977_b()).func_177230_c() == Blocks.field_150353_l) return;

            this.breakProgress++;
            if (this.breakProgress > ModConfig.TUNNEL_BREAK_TIME) {
                world.func_175655_b(digPos, true);
                this.zombie.func_184185_a(SoundEvents.field_187929_hc, 1.0F, 1.0F);
                this.breakProgress = 0;

                // The shaft is closed above the zombie's head with a registered block.
                BlockPos sealPos = zombiePos.func_177982_a(0, 2, 0);
                // Unlike ZombiePlaceBlockGoal, this placement does not compare the map size with
                // MAX_STORED_BLOCKS, so the map can grow past that limit here until
                // cleanupOldBlocksGradual trims it.
                if (ModConfig.TUNNEL_PLACE_BLOCKS && world.func_180495_p(sealPos).func_177230_c() == Blocks.field_150350_a) {
                    Block[] placeable = ZombiePlaceBlockGoal.PLACEABLE_BLOCKS;
                    // Uses the same weighted array and shared Random as ZombiePlaceBlockGoal. Both
                    // are private to that nested class but reachable here because the two share
                    // the enclosing class.
                    world.func_180501_a(sealPos, placeable[ZombiePlaceBlockGoal.RANDOM.nextInt(placeable.length)].func_176223_P(), 3);
                    // Registering the seal keeps this goal and ZombieBreakBlockGoal from breaking
                    // it for as long as it stays one of the ten kinds the cleanup methods keep.
                    ZOMBIE_PLACED_BLOCKS.put(sealPos, this.zombie.func_110124_au());
                }
            }
        }
    }

    /**
     * Every 40 calls, searches a box around the zombie for one of three chest block constants
     * holding items, then walks to it. After CHEST_BREAK_TIME close ticks it may take one weapon
     * or armour piece before removing the block.
     */
    static class ZombieBreakChestGoal extends Goal {
        private final ZombieEntity zombie;
        private BlockPos targetChest;
        private int breakProgress;
        /**
         * Counts calls of func_75250_a, and a search only runs on every 40th. This spreads out the
         * scan in findNearbyChest, which can read hundreds of cells.
         */
        private int searchDelay;
        /**
         * A Random separate from ZombiePlaceBlockGoal's, shared by every chest goal instance.
         */
        private static final Random RANDOM = new Random();

        public ZombieBreakChestGoal(ZombieEntity zombie) {
            this.zombie = zombie;
            this.searchDelay = 0;
        }

        @Override
        public boolean func_75250_a() {
            this.searchDelay++;
            if (this.searchDelay < 40) return false;
            this.searchDelay = 0;

            this.targetChest = findNearbyChest();
            if (this.targetChest != null) {
                this.zombie.func_184185_a(SoundEvents.field_187899_gZ, 0.5F, 1.5F);
                return true;
            }

            return false;
        }

        @Override
        public void func_75249_e() {
            // Each new chest target starts from zero progress, unlike ZombieBreakBlockGoal, which
            // carries progress over.
            this.breakProgress = 0;
        }

        @Override
        public void func_75246_d() {
            if (this.targetChest == null) return;

            this.zombie.func_70671_ap().func_220679_a(this.targetChest.func_177958_n() + 0.5,
                    this.targetChest.func_177956_o() + 0.5,
                    this.targetChest.func_177952_p() + 0.5);

            // Navigation is reissued on every tick toward the chest's centre at its base height,
            // and func_70092_e below measures to that same point.
            this.zombie.func_70661_as().func_75492_a(this.targetChest.func_177958_n() + 0.5,
                    this.targetChest.func_177956_o(),
                    this.targetChest.func_177952_p() + 0.5, 1.0D);

            double distanceSq = this.zombie.func_70092_e(this.targetChest.func_177958_n() + 0.5,
                    this.targetChest.func_177956_o(),
                    this.targetChest.func_177952_p() + 0.5);

            // 9 is 3 blocks when read as a squared distance. The counter runs only inside it, so
            // walking away pauses the count but keeps it.
            if (distanceSq < 9.0D) {
                this.breakProgress++;

                // A sound plays on every 10th close tick. With CHEST_BREAK_TIME 60 there are six,
                // at ticks 10 through 60, before the break on tick 61.
                if (this.breakProgress % 10 == 0) {
                    this.zombie.func_184185_a(SoundEvents.field_187927_ha, 0.5F, 1.0F);
                }

                if (this.breakProgress > ModConfig.CHEST_BREAK_TIME) {
                    World world = this.zombie.field_70170_p;
                    Block block = world.func_180495_p(this.targetChest).func_177230_c();

                    // Read again at break time. If the block is no longer one of the three
                    // constants, nothing is taken or broken, yet the target is still dropped
                    // below.
                    if (block == Blocks.field_150486_ae || block == Blocks.field_150447_bR ||
                            block == Blocks.field_222422_lK) {

                        if (world.func_175625_s(this.targetChest) instanceof ChestTileEntity) {
                            ChestTileEntity chest = (ChestTileEntity) world.func_175625_s(this.targetChest);

                            // nextDouble lies in [0, 1), so a CHEST_EQUIP_CHANCE of 0.25 equips
                            // about one break in four, 0 never equips and 1 or more always does.
                            if (chest != null && RANDOM.nextDouble() < ModConfig.CHEST_EQUIP_CHANCE) {
                                // Called before the block is removed, and equipFromChest empties
                                // the slot it takes from, so the taken stack is not also left in
                                // the chest.
                                equipFromChest(chest);
                            }
                        }

                        world.func_175655_b(this.targetChest, true);
                        this.zombie.func_184185_a(SoundEvents.field_187881_gQ, 1.0F, 1.0F);

                        SmartZombiesMod.LOGGER.info("Zombie broke chest at {}", this.targetChest);
                    }

                    this.breakProgress = 0;
                    this.targetChest = null;
                }
            }
        }

        private BlockPos findNearbyChest() {
            World world = this.zombie.field_70170_p;
            BlockPos zombiePos = this.zombie.func_233580_cy_();

            // The cast truncates: a CHEST_SEARCH_RANGE of 5.9 gives 5, which means a scan of 11 by
            // 7 by 11 = 847 cells.
            int range = (int)ModConfig.CHEST_SEARCH_RANGE;

            for (int x = -range; x <= range; x++) {
                for (int y = -3; y <= 3; y++) {
                    for (int z = -range; z <= range; z++) {
                        BlockPos pos = zombiePos.func_177982_a(x, y, z);
                        Block block = world.func_180495_p(pos).func_177230_c();

                        if (block == Blocks.field_150486_ae || block == Blocks.field_150447_bR ||
                                block == Blocks.field_222422_lK) {

                            // A matching block without a ChestTileEntity is returned at once
                            // without the emptiness test. This includes no tile entity at all,
                            // since instanceof is false for null.
                            if (!(world.func_175625_s(pos) instanceof ChestTileEntity)) {
                                return pos;
                            }

                            ChestTileEntity chest = (ChestTileEntity) world.func_175625_s(pos);
                            // Empty chests are passed over, so a zombie is drawn only to chests
                            // with at least one non-empty slot.
                            if (chest != null && !isChestEmpty(chest)) {
                                SmartZombiesMod.LOGGER.info("Zombie found chest at {}", pos);
                                return pos;
                            }
                        }
                    }
                }
            }

            return null;
        }

        /**
         * True when every slot tests empty, and also for a chest reporting zero slots.
         */
        private boolean isChestEmpty(ChestTileEntity chest) {
            for (int i = 0; i < chest.func_70302_i_(); i++) {
                if (!chest.func_70301_a(i).func_190926_b()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Two passes, so any sword or axe wins over armour regardless of slot order. Only the
         * first match of the winning pass is taken, so at most one item moves per call.
         */
        private void equipFromChest(ChestTileEntity chest) {
            for (int i = 0; i < chest.func_70302_i_(); i++) {
                ItemStack stack = chest.func_70301_a(i);
                if (!stack.func_190926_b() && (stack.func_77973_b() instanceof SwordItem ||
                        stack.func_77973_b() instanceof AxeItem)) {
                    // A copy of the stack goes to the zombie and the slot is set to the empty
                    // stack, so the item moves rather than duplicates.
                    this.zombie.func_184201_a(EquipmentSlotType.MAINHAND, stack.func_77946_l());
                    chest.func_70299_a(i, ItemStack.field_190927_a);
                    this.zombie.func_184185_a(SoundEvents.field_187725_r, 1.0F, 1.0F);
                    SmartZombiesMod.LOGGER.info("Zombie equipped weapon from chest");
                    return;
                }
            }
            for (int i = 0; i < chest.func_70302_i_(); i++) {
                ItemStack stack = chest.func_70301_a(i);
                if (!stack.func_190926_b() && stack.func_77973_b() instanceof ArmorItem) {
                    ArmorItem armor = (ArmorItem) stack.func_77973_b();
                    // The slot comes from func_185083_B_ on the armour item, so each piece goes
                    // where that item reports it belongs.
                    this.zombie.func_184201_a(armor.func_185083_B_(), stack.func_77946_l());
                    chest.func_70299_a(i, ItemStack.field_190927_a);
                    this.zombie.func_184185_a(SoundEvents.field_187725_r, 1.0F, 1.0F);
                    SmartZombiesMod.LOGGER.info("Zombie equipped armor from chest");
                    return;
                }
            }
        }

        @Override
        public boolean func_75253_b() {
            // Ends once targetChest is cleared after a break attempt or the block there becomes
            // Blocks.field_150350_a.
            return targetChest != null &&
                    zombie.field_70170_p.func_180495_p(targetChest).func_177230_c() != Blocks.field_150350_a;
        }
    }

    /**
     * Makes a zombie that faces a wall with a higher target jump, then place a block under itself
     * 6 ticks later and register that position in ZOMBIE_PLACED_BLOCKS. func_75246_d has two
     * phases: while hasJumped is false it checks the wall every 20 calls, and while it is true it
     * counts jumpTicks until placement.
     */
    static class ZombiePlaceBlockGoal extends Goal {
        private final ZombieEntity zombie;
        private int placeDelay;
        private int checkDelay;
        private int jumpTicks;
        private boolean hasJumped;

        private static final Random RANDOM = new Random();
        /**
         * Duplicates act as weights for the uniform pick. Of 13 entries the first block has 3, the
         * second 2 and each other block 1, so the first comes up 3 times in 13. The ten distinct
         * blocks are the same ten the cleanup methods keep registered.
         */
        private static final Block[] PLACEABLE_BLOCKS = {
                Blocks.field_150346_d,
                Blocks.field_150346_d,
                Blocks.field_150346_d,
                Blocks.field_150347_e,
                Blocks.field_150347_e,
                Blocks.field_150348_b,
                Blocks.field_150351_n,
                Blocks.field_150354_m,
                Blocks.field_196660_k,
                Blocks.field_196662_n,
                Blocks.field_196664_o,
                Blocks.field_196626_Q,
                Blocks.field_150424_aL
        };

        public ZombiePlaceBlockGoal(ZombieEntity zombie) {
            this.zombie = zombie;
        }

        @Override
        public boolean func_75250_a() {
            if (!ModConfig.ENABLE_BLOCK_BUILDING) return false;
            if (this.zombie.func_70638_az() == null) return false;

            BlockPos zombiePos = this.zombie.func_233580_cy_();
            BlockPos targetPos = this.zombie.func_70638_az().func_233580_cy_();

            // Needs the target at least 2 levels above. A zombie at y 64 qualifies with a target
            // at 66 but not at 65.
            return targetPos.func_177956_o() > zombiePos.func_177956_o() + 1;
        }

        @Override
        public void func_75249_e() {
            this.placeDelay = 0;
            this.checkDelay = 0;
            this.jumpTicks = 0;
            this.hasJumped = false;
        }

        @Override
        public void func_75246_d() {
            BlockPos zombiePos = this.zombie.func_233580_cy_();
            // The goal keeps running while a jump is pending, even if the target is gone
            BlockPos targetPos = this.zombie.func_70638_az() != null ? this.zombie.func_70638_az().func_233580_cy_() : null;
            World world = this.zombie.field_70170_p;

            if (hasJumped) {
                jumpTicks++;

                // Placement waits 6 calls after the jump. The position is read on the placing
                // call: the cell directly under the zombie's block position at that moment.
                if (jumpTicks >= 6) {
                    BlockPos placePos = zombiePos.func_177977_b();

                    // If another zombie stands in that cell, a ring search picks a nearby empty
                    // cell one level down instead.
                    boolean anotherZombieBelow = anotherZombieBelow(world, placePos, this.zombie);

                    if (anotherZombieBelow) {
                        placePos = findNearbyPlacePosition(world, zombiePos);
                    }

                    // All conditions are tested again for the final cell. The size test stops new
                    // placements once MAX_STORED_BLOCKS positions are registered, and the jump
                    // state resets either way.
                    if (placePos != null && !anotherZombieBelow(world, placePos, this.zombie) &&
                            world.func_180495_p(placePos).func_185904_a() == Material.field_151579_a &&
                            ZOMBIE_PLACED_BLOCKS.size() < ModConfig.MAX_STORED_BLOCKS) {

                        Block blockToPlace = PLACEABLE_BLOCKS[RANDOM.nextInt(PLACEABLE_BLOCKS.length)];

                        world.func_180501_a(placePos, blockToPlace.func_176223_P(), 3);
                        ZOMBIE_PLACED_BLOCKS.put(placePos, this.zombie.func_110124_au());

                        // The sound depends only on the chosen block. The two blocks not named in
                        // this chain get the else branch, which uses the same constant as the
                        // field_150351_n branch.
                        if (blockToPlace == Blocks.field_150347_e || blockToPlace == Blocks.field_150348_b) {
                            this.zombie.func_184185_a(SoundEvents.field_187845_fY, 1.0F, 1.0F);
                        } else if (blockToPlace == Blocks.field_150354_m) {
                            this.zombie.func_184185_a(SoundEvents.field_187753_eE, 1.0F, 1.0F);
                        } else if (blockToPlace == Blocks.field_150351_n) {
                            this.zombie.func_184185_a(SoundEvents.field_187587_bZ, 1.0F, 1.0F);
                        } else if (blockToPlace == Blocks.field_196662_n || blockToPlace == Blocks.field_196664_o ||
                                blockToPlace == Blocks.field_196626_Q) {
                            this.zombie.func_184185_a(SoundEvents.field_187891_gV, 1.0F, 1.0F);
                        } else if (blockToPlace == Blocks.field_150424_aL) {
                            this.zombie.func_184185_a(SoundEvents.field_232782_jm_, 1.0F, 1.0F);
                        } else {
                            this.zombie.func_184185_a(SoundEvents.field_187587_bZ, 1.0F, 1.0F);
                        }
                    }

                    // Reset whether or not a block was placed. checkDelay was not touched during
                    // the wait, so the next wall check comes 20 calls later.
                    this.hasJumped = false;
                    this.jumpTicks = 0;
                    this.placeDelay = 0;
                }
                return;
            }

            // During the wait phase the wall check runs on every 20th call, and placeDelay counts
            // those checks, not ticks. With PLACE_DELAY 3 a jump needs three passing checks in a
            // row, about 60 calls.
            checkDelay++;
            if (checkDelay < 20) return;
            checkDelay = 0;

            // func_233570_aj_ must be true at the check. A failed check here returns before
            // touching placeDelay, leaving it unchanged.
            if (!this.zombie.func_233570_aj_()) return;

            Vector3d lookVec = this.zombie.func_70040_Z();
            BlockPos frontPos = zombiePos.func_177982_a((int)Math.round(lookVec.field_72450_a), 0, (int)Math.round(lookVec.field_72449_c));
            BlockPos frontPosAbove = frontPos.func_177984_a();

            // The cell in front at the zombie's level or the one above it counts, each judged by
            // func_76220_a on its material.
            boolean wallInFront = world.func_180495_p(frontPos).func_185904_a().func_76220_a() ||
                    world.func_180495_p(frontPosAbove).func_185904_a().func_76220_a();

            // Any height difference counts here, looser than the two-level rule in func_75250_a. A
            // missing target resets placeDelay.
            if (wallInFront && targetPos != null && targetPos.func_177956_o() > zombiePos.func_177956_o()) {
                placeDelay++;

                if (placeDelay >= ModConfig.PLACE_DELAY) {
                    // Only the middle value is replaced, with 0.42, while the first and third come
                    // from func_213322_ci.
                    this.zombie.func_213293_j(this.zombie.func_213322_ci().field_72450_a,
                            0.42D, this.zombie.func_213322_ci().field_72449_c);
                    hasJumped = true;
                    jumpTicks = 0;
                    placeDelay = 0;
                }
            } else {
                placeDelay = 0;
            }
        }

        /**
         * Walks square rings from radius 1 up to CROWD_BUILD_RADIUS, one level below center,
         * visiting only the cells on each ring's edge: 8 at radius 1, 16 at radius 2. Returns the
         * first cell that passes, or null when none does or the radius is below 1.
         */
        private BlockPos findNearbyPlacePosition(World world, BlockPos center) {
            int radius = ModConfig.CROWD_BUILD_RADIUS;

            for (int r = 1; r <= radius; r++) {
                for (int x = -r; x <= r; x++) {
                    for (int z = -r; z <= r; z++) {
                        if (Math.abs(x) == r || Math.abs(z) == r) {
                            BlockPos testPos = center.func_177982_a(x, -1, z);

                            if (world.func_180495_p(testPos).func_185904_a() == Material.field_151579_a &&
                                    !anotherZombieBelow(world, testPos, this.zombie)) {
                                return testPos;
                            }
                        }
                    }
                }
            }

            return null;
        }

        /**
         * True when func_175647_a finds any ZombieEntity other than exclude in the box built from
         * pos. exclude is compared by reference.
         */
        private boolean anotherZombieBelow(World world, BlockPos pos, ZombieEntity exclude) {
            return world.func_175647_a(ZombieEntity.class,
                    new AxisAlignedBB(pos),
                    z -> z != exclude).size() > 0;
        }

        @Override
        public boolean func_75253_b() {
            // Keeps running while func_75250_a holds or a jump is pending, so a placement already
            // begun finishes even after the target falls below the two-level rule.
            return func_75250_a() || hasJumped;
        }
    }

    /**
     * Remembers where the target stood while one exists. After losing it, the zombie walks back
     * there for up to MEMORY_DURATION ticks and takes the first qualifying player near that spot
     * as its new target.
     */
    static class ZombieMemoryGoal extends Goal {
        private final ZombieEntity zombie;
        private BlockPos lastKnownPosition;
        private int memoryTimer;
        private int searchTimer;

        public ZombieMemoryGoal(ZombieEntity zombie) {
            this.zombie = zombie;
        }

        @Override
        public boolean func_75250_a() {
            // While the zombie has a target, its position is remembered afresh.
            if (this.zombie.func_70638_az() != null) rememberPosition(this.zombie.func_70638_az().func_233580_cy_());
            // memoryTimer is reset on every call that sees a target, so the countdown only begins
            // once the target is gone.
            return this.zombie.func_70638_az() == null && this.lastKnownPosition != null && this.memoryTimer > 0;
        }

        @Override
        public void func_75249_e() {
            this.searchTimer = 0;
        }

        @Override
        public void func_75246_d() {
            // Example with memoryTimer at 200 when the goal starts: on tick n it reads 200 minus
            // n. On tick 200 it hits 0 before the path check and the spot is forgotten, so path
            // and player checks run on ticks 20 to 180, nine times.
            this.memoryTimer--;
            this.searchTimer++;

            if (this.memoryTimer <= 0) {
                this.lastKnownPosition = null;
                return;
            }

            if (this.searchTimer % 20 == 0) {
                this.zombie.func_70661_as().func_75492_a(
                        this.lastKnownPosition.func_177958_n(),
                        this.lastKnownPosition.func_177956_o(),
                        this.lastKnownPosition.func_177952_p(), 1.0D);

                // Distance is taken from func_213303_ch to the remembered block's corner, not its
                // centre.
                double distance = this.zombie.func_213303_ch().func_72438_d(
                        new Vector3d(this.lastKnownPosition.func_177958_n(),
                                this.lastKnownPosition.func_177956_o(),
                                this.lastKnownPosition.func_177952_p()));

                // A zombie still farther away than MEMORY_SEARCH_RADIUS only gets its path
                // renewed.
                if (distance < ModConfig.MEMORY_SEARCH_RADIUS) {
                    // The box is func_174813_aQ grown by the radius on every side, so players in
                    // its corners can be farther away than the radius. Players for which
                    // func_184812_l_ or func_175149_v is true are left out.
                    List<PlayerEntity> nearbyPlayers = this.zombie.field_70170_p.func_175647_a(
                            PlayerEntity.class, this.zombie.func_174813_aQ().func_186662_g(ModConfig.MEMORY_SEARCH_RADIUS),
                            p -> !p.func_184812_l_() && !p.func_175149_v());

                    if (!nearbyPlayers.isEmpty()) {
                        // The first player in the list is chosen, not the nearest. Clearing the
                        // memory and timer means the goal does not run on, and func_75250_a then
                        // refreshes the memory from the new target.
                        this.zombie.func_70624_b(nearbyPlayers.get(0));
                        this.lastKnownPosition = null;
                        this.memoryTimer = 0;
                    }
                }
            }
        }

        /**
         * Sets both the position and the countdown. It is called from func_75250_a whenever a
         * target is present.
         */
        public void rememberPosition(BlockPos pos) {
            this.lastKnownPosition = pos;
            this.memoryTimer = ModConfig.MEMORY_DURATION;
        }

        @Override
        public boolean func_75253_b() {
            // Because this delegates to func_75250_a, every continue check also refreshes the
            // memory while a target exists and ends the goal as soon as one is set.
            return func_75250_a();
        }
    }

    /**
     * While the zombie has a target, checks every STUCK_CHECK_DELAY calls whether it has moved
     * since the last check. Repeated failures bring occasional jumps and then a new path to a spot
     * two blocks beside the target.
     */
    static class ZombieSmartNavigationGoal extends Goal {
        private final ZombieEntity zombie;
        private BlockPos lastPosition;
        private int stuckTimer;
        private int retryTimer;

        public ZombieSmartNavigationGoal(ZombieEntity zombie) {
            this.zombie = zombie;
            // The first stuck check compares with the position at construction, when
            // enhanceZombieAI runs, not when the goal starts.
            this.lastPosition = zombie.func_233580_cy_();
        }

        @Override
        public boolean func_75250_a() {
            return this.zombie.func_70638_az() != null;
        }

        @Override
        public void func_75246_d() {
            // stuckTimer counts calls, while retryTimer counts only failed checks, so both the
            // jump and the repath wait in units of STUCK_CHECK_DELAY.
            stuckTimer++;

            if (stuckTimer >= ModConfig.STUCK_CHECK_DELAY) {
                BlockPos currentPos = this.zombie.func_233580_cy_();
                double distanceMovedSq = currentPos.func_177951_i(lastPosition);

                if (distanceMovedSq < ModConfig.STUCK_DISTANCE_THRESHOLD) {
                    retryTimer++;

                    // The jump fires on failed checks 20, 40 and so on while on the ground, and it
                    // is tested before the repath reset below. Because retryTimer resets once it
                    // passes PATHFINDING_RETRY_DELAY, the value 20 is reached only when that delay
                    // is 19 or more.
                    if (this.zombie.func_233570_aj_() && retryTimer % 20 == 0) {
                        this.zombie.func_213293_j(this.zombie.func_213322_ci().field_72450_a,
                                0.42D, this.zombie.func_213322_ci().field_72449_c);
                    }

                    if (retryTimer > ModConfig.PATHFINDING_RETRY_DELAY) {
                        // This early return skips updating lastPosition and stuckTimer, so the
                        // next call repeats the check against the same position.
                        if (this.zombie.func_70638_az() == null) {
                            retryTimer = 0;
                            return;
                        }

                        BlockPos targetPos = this.zombie.func_70638_az().func_233580_cy_();

                        // Four candidates two blocks from the target along each horizontal axis,
                        // at the target's level, tried in this order.
                        BlockPos[] offsets = {
                                targetPos.func_177982_a(2, 0, 0),
                                targetPos.func_177982_a(-2, 0, 0),
                                targetPos.func_177982_a(0, 0, 2),
                                targetPos.func_177982_a(0, 0, -2)
                        };

                        for (BlockPos offset : offsets) {
                            // The loop stops at the first candidate for which func_75492_a returns
                            // true.
                            if (this.zombie.func_70661_as().func_75492_a(
                                    offset.func_177958_n(), offset.func_177956_o(),
                                    offset.func_177952_p(), 1.0D)) {
                                break;
                            }
                        }
                        retryTimer = 0;
                    }
                } else {
                    // Any check showing enough movement clears the failure count, so the jump and
                    // the repath need consecutive failures.
                    retryTimer = 0;
                }

                // Movement is always measured against the previous check, not a fixed anchor.
                lastPosition = currentPos;
                stuckTimer = 0;
            }
        }
    }

    /**
     * Every RETARGET_DELAY calls, sets the zombie's target to the nearest player that either
     * passes hasLineOfSight within range or is within SOUND_DETECTION_RANGE while func_70051_ag or
     * func_184587_cr is true. The target is left as it is when no player qualifies.
     */
    static class LongRangeTargetGoal extends Goal {
        private final ZombieEntity zombie;
        private final double range;
        private int retargetDelay;

        public LongRangeTargetGoal(ZombieEntity zombie, double range) {
            this.zombie = zombie;
            this.range = range;
            this.retargetDelay = 0;
        }

        @Override
        public boolean func_75250_a() {
            // No condition of its own: the only throttle is retargetDelay.
            return true;
        }

        @Override
        public void func_75246_d() {
            retargetDelay++;
            if (retargetDelay < ModConfig.RETARGET_DELAY) return;
            retargetDelay = 0;

            World world = this.zombie.field_70170_p;
            // The query box is a cube grown by range, so the distance test below trims players in
            // its corners. A heard player beyond range is never reached, because the box only
            // covers range.
            List<PlayerEntity> players = world.func_175647_a(PlayerEntity.class,
                    this.zombie.func_174813_aQ().func_186662_g(this.range),
                    player -> !player.func_184812_l_() && !player.func_175149_v());

            PlayerEntity closestPlayer = null;
            double closestDistance = Double.MAX_VALUE;

            for (PlayerEntity player : players) {
                double distance = this.zombie.func_70032_d(player);

                // Both tests share closestDistance, so a sighted player and a heard one compete on
                // distance alone. A player passing both is simply counted at the same distance.
                if (distance <= this.range && hasLineOfSight(this.zombie, player) && distance < closestDistance) {
                    closestDistance = distance;
                    closestPlayer = player;
                }

                if (distance <= ModConfig.SOUND_DETECTION_RANGE &&
                        (player.func_70051_ag() || player.func_184587_cr()) &&
                        distance < closestDistance) {
                    closestDistance = distance;
                    closestPlayer = player;
                }
            }

            if (closestPlayer != null) {
                // func_70624_b is called even when the closest player is already the target, and
                // it can replace a different current target.
                this.zombie.func_70624_b(closestPlayer);
            }
        }

        /**
         * Samples cells every 2 blocks from the zombie's block toward the player's, raised one
         * level. It passes when the solid samples number fewer than 30 percent of the clear ones.
         */
        private boolean hasLineOfSight(ZombieEntity zombie, PlayerEntity player) {
            BlockPos zombiePos = zombie.func_233580_cy_();
            BlockPos playerPos = player.func_233580_cy_();

            int clearBlocks = 0;
            int solidBlocks = 0;

            double dx = playerPos.func_177958_n() - zombiePos.func_177958_n();
            double dy = playerPos.func_177956_o() - zombiePos.func_177956_o();
            double dz = playerPos.func_177952_p() - zombiePos.func_177952_p();
            double distance = Math.sqrt(dx*dx + dy*dy + dz*dz);

            // Samples start at the zombie and stop short of the player: a distance of 10 samples i
            // = 0, 2, 4, 6 and 8. A distance of 0 samples nothing, which leaves clearBlocks at 0
            // and the result false.
            for (double i = 0; i < distance; i += 2) {
                double ratio = i / distance;
                int x = (int)Math.floor(zombiePos.func_177958_n() + dx * ratio);
                // The sample is raised one block above the zombie's block position. Flooring keeps
                // negative coordinates in the right block, so -3.5 becomes -4.
                int y = (int)Math.floor(zombiePos.func_177956_o() + dy * ratio + 1);
                int z = (int)Math.floor(zombiePos.func_177952_p() + dz * ratio);

                BlockPos checkPos = new BlockPos(x, y, z);
                if (!zombie.field_70170_p.func_180495_p(checkPos).func_185904_a().func_76220_a()) {
                    clearBlocks++;
                } else {
                    solidBlocks++;
                }
            }

            // Example with five samples: 1 solid and 4 clear passes, since 1 < 1.2. 2 solid and 3
            // clear fails, since 2 is not below 0.9.
            return clearBlocks > 0 && solidBlocks < clearBlocks * 0.3;
        }
    }

    /**
     * Runs in two steps. First, a trim when the map holds more than MAX_STORED_BLOCKS entries.
     * Then a bounded check of up to maxBlocksPerTick registered positions against the world,
     * resuming where the previous call stopped.
     */
    public static void cleanupOldBlocksGradual(World world, int maxBlocksPerTick) {
        if (ZOMBIE_PLACED_BLOCKS.size() > ModConfig.MAX_STORED_BLOCKS) {
            // Removes a fifth of the entries in the map's iteration order, which for a HashMap is
            // unrelated to when blocks were placed. 1200 entries drop 240, while 4 entries over a
            // limit of 3 drop none.
            int toRemove = ZOMBIE_PLACED_BLOCKS.size() / 5;
            Iterator<Map.Entry<BlockPos, UUID>> iterator = ZOMBIE_PLACED_BLOCKS.entrySet().iterator();

            for (int i = 0; i < toRemove && iterator.hasNext(); i++) {
                iterator.next();
                iterator.remove();
            }
        }

        // The cursor restarts on the first call or when exhausted, so each call resumes the
        // previous scan. It runs over a copy of the entries, so blocks registered or dropped
        // between calls cannot break it. An empty map checks nothing.
        if (cleanupIterator == null || !cleanupIterator.hasNext()) {
            cleanupIterator = new ArrayList<>(ZOMBIE_PLACED_BLOCKS.entrySet()).iterator();
        }

        int checked = 0;
        // A maxBlocksPerTick of 0 or less checks nothing, though the cursor is still created.
        while (cleanupIterator.hasNext() && checked < maxBlocksPerTick) {
            // The copied entries can name positions already removed from the map, and removing
            // those again does nothing.
            Map.Entry<BlockPos, UUID> entry = cleanupIterator.next();
            BlockPos pos = entry.getKey();

            Block block = world.func_180495_p(pos).func_177230_c();
            // Same ten blocks as PLACEABLE_BLOCKS. A registered cell that now holds any of them,
            // even one a player put there, stays registered.
            if (block != Blocks.field_150346_d &&
                    block != Blocks.field_150347_e &&
                    block != Blocks.field_150348_b &&
                    block != Blocks.field_150351_n &&
                    block != Blocks.field_150354_m &&
                    block != Blocks.field_196660_k &&
                    block != Blocks.field_196662_n &&
                    block != Blocks.field_196664_o &&
                    block != Blocks.field_196626_Q &&
                    block != Blocks.field_150424_aL) {

                ZOMBIE_PLACED_BLOCKS.remove(pos);
            }

            checked++;
        }
    }

    /**
     * Full pass in one call, using the same rule as the gradual check. removeIf on the entry-set
     * view deletes from the map itself. It leaves cleanupIterator alone, so that copy may still
     * list the removed positions.
     */
    public static void cleanupOldBlocks(World world) {
        ZOMBIE_PLACED_BLOCKS.entrySet().removeIf(entry -> {
            BlockPos pos = entry.getKey();
            Block block = world.func_180495_p(pos).func_177230_c();

            return block != Blocks.field_150346_d &&
                    block != Blocks.field_150347_e &&
                    block != Blocks.field_150348_b &&
                    block != Blocks.field_150351_n &&
                    block != Blocks.field_150354_m &&
                    block != Blocks.field_196660_k &&
                    block != Blocks.field_196662_n &&
                    block != Blocks.field_196664_o &&
                    block != Blocks.field_196626_Q &&
                    block != Blocks.field_150424_aL;
        });
    }
}
