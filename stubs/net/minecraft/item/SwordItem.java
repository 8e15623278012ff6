// Stand-in for Minecraft 1.16.5's SwordItem (not served here).
package net.minecraft.item;

public class SwordItem extends Item {
}
