// Stand-in for Minecraft 1.16.5's EffectInstance (not served here): an effect with its level.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect effect;
    private final int amplifier;

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.amplifier = amplifier;
    }

    public Effect getPotion() {
        return effect;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
