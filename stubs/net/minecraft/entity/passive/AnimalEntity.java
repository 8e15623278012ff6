// Stand-in for Minecraft 1.16.5's AnimalEntity (not served here): a plain mob.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class AnimalEntity extends MobEntity {
    public AnimalEntity(EntityType<? extends AnimalEntity> type, World world) {
        super(type, world);
    }
}
