// Stand-in for Minecraft 1.16.5's EntityClassification (not served here): the spawn groups, and
// which of them are persistent (animals and the rest).
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER(false), CREATURE(true), AMBIENT(false), WATER_CREATURE(false), WATER_AMBIENT(false), MISC(true);

    private final boolean persistent;

    EntityClassification(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean func_82705_e() {
        return persistent;
    }
}
