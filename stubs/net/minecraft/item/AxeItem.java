// Stand-in for Minecraft 1.16.5's AxeItem (not served here).
package net.minecraft.item;

public class AxeItem extends Item {
}
