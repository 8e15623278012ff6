// Stand-in for Minecraft 1.16.5's MobEntity (not served here): goal and target selectors, which
// its tick runs, an attack target, a navigator, a look controller and drop chances.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();

    private final PathNavigator navigator = new PathNavigator();
    private final LookController lookController = new LookController();
    private final Map<EquipmentSlotType, Float> dropChances = new EnumMap<>(EquipmentSlotType.class);
    private LivingEntity attackTarget;

    public MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
    }

    /**
     * Runs only the two selectors, target one first; the real tick also calls the living-entity
     * tick, which moves, ages and damages the mob.
     */
    @Override
    public void tick() {
        field_70715_bh.tick();
        field_70714_bg.tick();
    }

    public LivingEntity func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(LivingEntity target) {
        this.attackTarget = target;
    }

    public PathNavigator func_70661_as() {
        return navigator;
    }

    public LookController func_70671_ap() {
        return lookController;
    }

    public void func_184642_a(EquipmentSlotType slot, float chance) {
        dropChances.put(slot, chance);
    }

    /**
     * A slot never set gives null here; the real mob starts every slot at a drop chance of 0.085.
     */
    public Float getDropChance(EquipmentSlotType slot) {
        return dropChances.get(slot);
    }
}
