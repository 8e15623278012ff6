// Stand-in for Minecraft 1.16.5's PathNavigator (not served here): accepts and records the last
// position asked for; nothing walks there.
package net.minecraft.pathfinding;

import net.minecraft.util.math.vector.Vector3d;

public class PathNavigator {
    private Vector3d target;

    public boolean func_75492_a(double x, double y, double z, double speed) {
        this.target = new Vector3d(x, y, z);
        return true;
    }

    public Vector3d getTarget() {
        return target;
    }
}
