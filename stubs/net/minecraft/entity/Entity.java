// Stand-in for Minecraft 1.16.5's Entity (not served here): what this mod calls, plus plainly
// named setters and a tick for the host's part. Nothing moves by itself: there is no physics.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public boolean field_70123_F;

    private final EntityType<?> type;
    private final UUID uniqueId = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private Vector3d motion = new Vector3d(0, 0, 0);
    /**
     * Starts true in this stub; in Minecraft a new entity's onGround starts false.
     */
    private boolean onGround = true;
    private boolean sprinting;
    private StringTextComponent customName;
    private boolean customNameVisible;
    private boolean glowing;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    /**
     * Does nothing here, unlike Minecraft's tick, which runs the entity's base update on each
     * call.
     */
    public void tick() {
    }

    public EntityType<?> func_200600_R() {
        return type;
    }

    public UUID func_110124_au() {
        return uniqueId;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public Vector3d func_213303_ch() {
        return new Vector3d(x, y, z);
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** Yaw 0 looks toward +z and yaw 90 toward -x; pitch 90 looks straight down. */
    public Vector3d func_70040_Z() {
        double yawRadians = Math.toRadians(yaw);
        double pitchRadians = Math.toRadians(pitch);
        return new Vector3d(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians),
                Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    public Vector3d func_213322_ci() {
        return motion;
    }

    public void func_213293_j(double x, double y, double z) {
        this.motion = new Vector3d(x, y, z);
    }

    public boolean func_233570_aj_() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    /**
     * The box is always 0.6 wide and 1.95 tall here; Minecraft sizes it from the entity type.
     */
    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.95, z + 0.3);
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70092_e(other.x, other.y, other.z));
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_70051_ag() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public StringTextComponent func_200201_e() {
        return customName;
    }

    public void func_200203_b(StringTextComponent name) {
        this.customName = name;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void func_174805_g(boolean visible) {
        this.customNameVisible = visible;
    }

    public boolean isGlowing() {
        return glowing;
    }

    public void func_184195_f(boolean glowing) {
        this.glowing = glowing;
    }

    /**
     * Plays nothing here; Minecraft plays the sound unless the entity is silent.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
    }
}
