// Stand-in for Minecraft 1.16.5's Goal (not served here): start and continue checks, start,
// stop and tick. A goal that does not say otherwise never starts.
package net.minecraft.entity.ai.goal;

public abstract class Goal {

    public boolean func_75250_a() {
        return false;
    }

    public boolean func_75253_b() {
        return func_75250_a();
    }

    public void func_75249_e() {
    }

    public void func_75251_c() {
    }

    public void func_75246_d() {
    }
}
