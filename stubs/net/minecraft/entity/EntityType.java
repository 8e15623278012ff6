// Stand-in for Minecraft 1.16.5's EntityType (not served here): creates its entity and has a
// classification; the zombie is the one type this mod names.
package net.minecraft.entity;

import java.util.function.BiFunction;

import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.world.World;

public class EntityType<T extends Entity> {
    public static final EntityType<ZombieEntity> field_200725_aD = new EntityType<>(ZombieEntity::new, EntityClassification.MONSTER);

    private final BiFunction<EntityType<T>, World, T> factory;
    private final EntityClassification classification;

    public EntityType(BiFunction<EntityType<T>, World, T> factory, EntityClassification classification) {
        this.factory = factory;
        this.classification = classification;
    }

    public T func_200721_a(World world) {
        return factory.apply(this, world);
    }

    public EntityClassification func_220339_d() {
        return classification;
    }
}
