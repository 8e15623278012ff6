// Stand-in for Minecraft 1.16.5's LookController (not served here): records where to look.
package net.minecraft.entity.ai.controller;

import net.minecraft.util.math.vector.Vector3d;

public class LookController {
    private Vector3d lookPosition;

    public void func_220679_a(double x, double y, double z) {
        this.lookPosition = new Vector3d(x, y, z);
    }

    public Vector3d getLookPosition() {
        return lookPosition;
    }
}
