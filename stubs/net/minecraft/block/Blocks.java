// Stand-in for Minecraft 1.16.5's Blocks (not served here): the blocks this mod names. Air has
// the air material; ladder, vine, torch and lava are not solid; every other block is solid.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Blocks {
    /**
     * Every solid block shares this one Material, so materials compare equal across blocks whose
     * Minecraft materials differ; a Material here records only solidity.
     */
    private static final Material SOLID = new Material(true);
    private static final Material NOT_SOLID = new Material(false);

    public static final Block field_150350_a = new Block(Material.field_151579_a);
    /**
     * These four share one Material that records only that it is not solid; Minecraft's Material
     * also records liquid, replaceable and other properties.
     */
    public static final Block field_150468_ap = new Block(NOT_SOLID), field_150395_bd = new Block(NOT_SOLID),
            field_150478_aa = new Block(NOT_SOLID), field_150353_l = new Block(NOT_SOLID);
    /**
     * Each block here has a single default state and no properties, while Minecraft blocks can
     * have many states, shapes and hardness values.
     */
    public static final Block
            field_150319_E = solid(), field_150333_U = solid(), field_150341_Y = solid(),
            field_150346_d = solid(), field_150347_e = solid(), field_150348_b = solid(),
            field_150349_c = solid(), field_150351_n = solid(), field_150354_m = solid(),
            field_150359_w = solid(), field_150372_bz = solid(), field_150400_ck = solid(),
            field_150401_cl = solid(), field_150410_aZ = solid(), field_150424_aL = solid(),
            field_150429_aA = solid(), field_150430_aB = solid(), field_150442_at = solid(),
            field_150447_bR = solid(), field_150448_aq = solid(), field_150476_ad = solid(),
            field_150481_bH = solid(), field_150485_bF = solid(), field_150486_ae = solid(),
            field_150487_bG = solid(), field_180385_bs = solid(), field_180386_br = solid(),
            field_180387_bt = solid(), field_180390_bo = solid(), field_180391_bp = solid(),
            field_180392_bq = solid(), field_180403_aR = solid(), field_180404_aQ = solid(),
            field_180405_aT = solid(), field_180406_aS = solid(), field_180407_aO = solid(),
            field_180408_aP = solid(), field_180409_at = solid(), field_180410_as = solid(),
            field_180411_ar = solid(), field_180412_aq = solid(), field_180413_ao = solid(),
            field_180414_ap = solid(), field_196550_aA = solid(), field_196551_aB = solid(),
            field_196552_aC = solid(), field_196554_aH = solid(), field_196555_aI = solid(),
            field_196556_aL = solid(), field_196557_aM = solid(), field_196558_aN = solid(),
            field_196559_aO = solid(), field_196560_aP = solid(), field_196561_aQ = solid(),
            field_196562_aR = solid(), field_196563_aS = solid(), field_196564_aT = solid(),
            field_196565_aU = solid(), field_196566_aV = solid(), field_196567_aW = solid(),
            field_196568_aX = solid(), field_196569_aY = solid(), field_196570_aZ = solid(),
            field_196572_aa = solid(), field_196574_ab = solid(), field_196587_am = solid(),
            field_196588_an = solid(), field_196589_ao = solid(), field_196590_ap = solid(),
            field_196591_bQ = solid(), field_196592_aq = solid(), field_196593_ar = solid(),
            field_196594_as = solid(), field_196595_at = solid(), field_196596_au = solid(),
            field_196597_av = solid(), field_196598_aw = solid(), field_196599_ax = solid(),
            field_196600_ay = solid(), field_196601_az = solid(), field_196602_ba = solid(),
            field_196605_bc = solid(), field_196606_bd = solid(), field_196607_be = solid(),
            field_196609_bf = solid(), field_196610_bg = solid(), field_196612_bh = solid(),
            field_196613_bi = solid(), field_196614_bj = solid(), field_196615_bk = solid(),
            field_196616_bl = solid(), field_196617_K = solid(), field_196618_L = solid(),
            field_196619_M = solid(), field_196620_N = solid(), field_196621_O = solid(),
            field_196622_bq = solid(), field_196623_P = solid(), field_196624_br = solid(),
            field_196626_Q = solid(), field_196627_bs = solid(), field_196629_R = solid(),
            field_196630_bt = solid(), field_196631_S = solid(), field_196632_bu = solid(),
            field_196634_T = solid(), field_196635_bv = solid(), field_196636_cW = solid(),
            field_196637_U = solid(), field_196638_cX = solid(), field_196639_V = solid(),
            field_196640_bx = solid(), field_196641_cY = solid(), field_196642_W = solid(),
            field_196644_cZ = solid(), field_196645_X = solid(), field_196646_bz = solid(),
            field_196647_Y = solid(), field_196648_Z = solid(), field_196659_cl = solid(),
            field_196660_k = solid(), field_196662_n = solid(), field_196664_o = solid(),
            field_196666_p = solid(), field_196668_q = solid(), field_196670_r = solid(),
            field_196672_s = solid(), field_196682_da = solid(), field_196684_db = solid(),
            field_196689_eF = solid(), field_196691_eG = solid(), field_196693_eH = solid(),
            field_196695_eI = solid(), field_196697_eJ = solid(), field_196698_dj = solid(),
            field_196699_eK = solid(), field_196724_fH = solid(), field_196725_fI = solid(),
            field_196727_fJ = solid(), field_196729_fK = solid(), field_196731_fL = solid(),
            field_196733_fM = solid(), field_196735_fN = solid(), field_196737_fO = solid(),
            field_196739_fP = solid(), field_196741_fQ = solid(), field_196743_fR = solid(),
            field_196745_fS = solid(), field_196747_fT = solid(), field_196749_fU = solid(),
            field_196751_fV = solid(), field_196753_fW = solid(), field_196800_gd = solid(),
            field_196801_ge = solid(), field_196802_gf = solid(), field_196803_gg = solid(),
            field_196804_gh = solid(), field_196805_gi = solid(), field_196807_gj = solid(),
            field_196808_gk = solid(), field_196809_gl = solid(), field_196810_gm = solid(),
            field_196811_gn = solid(), field_196812_go = solid(), field_196813_gp = solid(),
            field_196815_gq = solid(), field_196816_gr = solid(), field_196818_gs = solid(),
            field_196819_gt = solid(), field_196820_gu = solid(), field_196821_gv = solid(),
            field_196822_gw = solid(), field_196823_gx = solid(), field_196824_gy = solid(),
            field_203204_R = solid(), field_203205_S = solid(), field_203206_T = solid(),
            field_203207_U = solid(), field_203208_V = solid(), field_203209_W = solid(),
            field_209389_ab = solid(), field_209390_ac = solid(), field_209391_ad = solid(),
            field_209392_ae = solid(), field_209393_af = solid(), field_209394_ag = solid(),
            field_222383_bA = solid(), field_222387_by = solid(), field_222401_hJ = solid(),
            field_222409_kX = solid(), field_222411_kZ = solid(), field_222422_lK = solid(),
            field_222438_lb = solid(), field_222448_ll = solid(), field_222450_ln = solid(),
            field_222462_lz = solid();

    private static Block solid() {
        return new Block(SOLID);
    }
}
