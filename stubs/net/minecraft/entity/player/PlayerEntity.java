// Stand-in for Minecraft 1.16.5's PlayerEntity (not served here): a name, and creative and
// spectator modes that the host's part sets.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    private final StringTextComponent name;
    private boolean creative;
    private boolean spectator;

    public PlayerEntity(World world, String name) {
        super(null, world);
        this.name = new StringTextComponent(name);
    }

    public StringTextComponent func_200200_C_() {
        return name;
    }

    public boolean func_184812_l_() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public boolean func_175149_v() {
        return spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }
}
