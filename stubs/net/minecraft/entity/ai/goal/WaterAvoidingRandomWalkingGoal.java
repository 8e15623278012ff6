// Stand-in for Minecraft 1.16.5's WaterAvoidingRandomWalkingGoal (not served here): does nothing here.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class WaterAvoidingRandomWalkingGoal extends Goal {
    public WaterAvoidingRandomWalkingGoal(MobEntity mob, double speed) {
    }
}
