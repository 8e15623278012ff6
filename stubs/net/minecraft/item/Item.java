// Stand-in for Minecraft 1.16.5's Item (not served here): a kind of item.
package net.minecraft.item;

public class Item {
}
