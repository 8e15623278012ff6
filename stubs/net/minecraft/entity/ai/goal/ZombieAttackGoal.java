// Stand-in for Minecraft 1.16.5's ZombieAttackGoal (not served here): does nothing here.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.monster.ZombieEntity;

public class ZombieAttackGoal extends Goal {
    public ZombieAttackGoal(ZombieEntity zombie, double speed, boolean longMemory) {
    }
}
