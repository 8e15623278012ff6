// Stand-in for Minecraft 1.16.5's NearestAttackableTargetGoal (not served here): a mob without a
// target takes the nearest living entity of the class within 16 blocks.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final MobEntity mob;
    private final Class<T> targetClass;
    private T nearest;

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    @Override
    public boolean func_75250_a() {
        nearest = null;
        if (mob.func_70638_az() != null) {
            return false;
        }
        for (T candidate : mob.field_70170_p.func_175647_a(targetClass, mob.func_174813_aQ().func_186662_g(16), e -> e != mob)) {
            if (mob.func_70032_d(candidate) <= 16
                    && (nearest == null || mob.func_70032_d(candidate) < mob.func_70032_d(nearest))) {
                nearest = candidate;
            }
        }
        return nearest != null;
    }

    @Override
    public void func_75249_e() {
        mob.func_70624_b(nearest);
    }
}
