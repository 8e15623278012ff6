// Stand-in for Minecraft 1.16.5's LookRandomlyGoal (not served here): does nothing here.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
    public LookRandomlyGoal(MobEntity mob) {
    }
}
