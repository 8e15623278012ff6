// Stand-in for Minecraft 1.16.5's Items (not served here): the swords, axes and armour pieces
// this mod names.
package net.minecraft.item;

import static net.minecraft.inventory.EquipmentSlotType.CHEST;
import static net.minecraft.inventory.EquipmentSlotType.FEET;
import static net.minecraft.inventory.EquipmentSlotType.HEAD;
import static net.minecraft.inventory.EquipmentSlotType.LEGS;

public class Items {
    public static final Item field_151041_m = new SwordItem(), field_151052_q = new SwordItem(),
            field_151040_l = new SwordItem(), field_151036_c = new AxeItem(), field_151049_t = new AxeItem();
    /**
     * Pieces for one slot differ here only by identity; the real armour items also carry a
     * material, protection and durability.
     */
    public static final Item field_151024_Q = new ArmorItem(HEAD), field_151027_R = new ArmorItem(CHEST),
            field_151026_S = new ArmorItem(LEGS), field_151021_T = new ArmorItem(FEET);
    public static final Item field_151020_U = new ArmorItem(HEAD), field_151023_V = new ArmorItem(CHEST),
            field_151022_W = new ArmorItem(LEGS), field_151029_X = new ArmorItem(FEET);
    public static final Item field_151028_Y = new ArmorItem(HEAD), field_151030_Z = new ArmorItem(CHEST),
            field_151165_aa = new ArmorItem(LEGS), field_151167_ab = new ArmorItem(FEET);
    public static final Item field_151169_ag = new ArmorItem(HEAD), field_151171_ah = new ArmorItem(CHEST),
            field_151149_ai = new ArmorItem(LEGS), field_151151_aj = new ArmorItem(FEET);
}
