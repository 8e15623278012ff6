// Stand-in for Minecraft 1.16.5's SoundEvents (not served here): the sounds this mod names.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187929_hc = new SoundEvent(), field_187899_gZ = new SoundEvent(),
            field_187927_ha = new SoundEvent(), field_187881_gQ = new SoundEvent(),
            field_187725_r = new SoundEvent(), field_187845_fY = new SoundEvent(),
            field_187753_eE = new SoundEvent(), field_187587_bZ = new SoundEvent(),
            field_187891_gV = new SoundEvent(), field_232782_jm_ = new SoundEvent();
}
