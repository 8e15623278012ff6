// Stand-in for Minecraft 1.16.5's TileEntity (not served here).
package net.minecraft.tileentity;

public class TileEntity {
}
