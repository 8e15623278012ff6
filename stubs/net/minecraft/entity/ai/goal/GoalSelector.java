// Stand-in for Minecraft 1.16.5's GoalSelector (not served here): goals kept in priority order.
// Each tick stops the running goals whose continue check fails, starts those whose start check
// passes, then ticks the running ones. Goal flags are not modelled.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class GoalSelector {
    private final List<PrioritizedGoal> goals = new ArrayList<>();

    public void func_75776_a(int priority, Goal goal) {
        goals.add(new PrioritizedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    public void func_85156_a(Goal goal) {
        goals.removeIf(entry -> entry.goal == goal);
    }

    public Stream<PrioritizedGoal> func_220888_c() {
        return goals.stream().filter(entry -> entry.running);
    }

    public List<Goal> getGoals() {
        return goals.stream().map(entry -> entry.goal).collect(Collectors.toList());
    }

    public void tick() {
        for (PrioritizedGoal entry : new ArrayList<>(goals)) {
            if (entry.running && !entry.goal.func_75253_b()) {
                entry.running = false;
                entry.goal.func_75251_c();
            } else if (!entry.running && entry.goal.func_75250_a()) {
                entry.running = true;
                entry.goal.func_75249_e();
            }
        }
        for (PrioritizedGoal entry : new ArrayList<>(goals)) {
            if (entry.running) {
                entry.goal.func_75246_d();
            }
        }
    }
}
