// Stand-in for Minecraft 1.16.5's GoalSelector (not served here): the goals it holds, public as
// an access transformer makes them. Each tick, in priority order, stops the running goals whose
// continue check fails, starts those whose start check passes, then ticks the running ones.
// Goal flags are not modelled.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class GoalSelector {
    public final Set<PrioritizedGoal> field_220892_d = new LinkedHashSet<>();

    public void func_75776_a(int priority, Goal goal) {
        field_220892_d.add(new PrioritizedGoal(priority, goal));
    }

    public void func_85156_a(Goal goal) {
        field_220892_d.removeIf(entry -> entry.goal == goal);
    }

    public Stream<PrioritizedGoal> func_220888_c() {
        return field_220892_d.stream().filter(entry -> entry.running);
    }

    public List<Goal> getGoals() {
        return field_220892_d.stream().map(entry -> entry.goal).collect(Collectors.toList());
    }

    public void tick() {
        List<PrioritizedGoal> ordered = new ArrayList<>(field_220892_d);
        ordered.sort(Comparator.comparingInt(entry -> entry.priority));
        for (PrioritizedGoal entry : ordered) {
            if (entry.running && !entry.goal.func_75253_b()) {
                entry.running = false;
                entry.goal.func_75251_c();
            } else if (!entry.running && entry.goal.func_75250_a()) {
                entry.running = true;
                entry.goal.func_75249_e();
            }
        }
        for (PrioritizedGoal entry : ordered) {
            if (entry.running) {
                entry.goal.func_75246_d();
            }
        }
    }
}
