// Stand-in for Minecraft 1.16.5's PrioritizedGoal (not served here): a goal in a selector.
package net.minecraft.entity.ai.goal;

public class PrioritizedGoal {
    final int priority;
    final Goal goal;
    boolean running;

    PrioritizedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public Goal func_220772_j() {
        return goal;
    }
}
