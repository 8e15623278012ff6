// Stand-in for Minecraft 1.16.5's Material (not served here): air, and whether a block is solid.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false);

    private final boolean solid;

    public Material(boolean solid) {
        this.solid = solid;
    }

    public boolean func_76220_a() {
        return solid;
    }
}
