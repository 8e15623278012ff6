// Stand-in for Forge 1.16.5's LivingSpawnEvent (not served here): only what this mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class LivingSpawnEvent extends Event {
    private final MobEntity entity;
    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public LivingSpawnEvent(MobEntity entity, World world, double x, double y, double z) {
        this.entity = entity;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public LivingEntity getEntityLiving() {
        return entity;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public static class CheckSpawn extends LivingSpawnEvent {
        /**
         * Takes no spawner or spawn reason, unlike Forge's CheckSpawn, so a handler cannot tell
         * how the mob came to spawn.
         */
        public CheckSpawn(MobEntity entity, World world, double x, double y, double z) {
            super(entity, world, x, y, z);
        }
    }

    public static class SpecialSpawn extends LivingSpawnEvent {
        public SpecialSpawn(MobEntity entity, World world, double x, double y, double z) {
            super(entity, world, x, y, z);
        }
    }
}
