// Stand-in for Minecraft 1.16.5's SoundEvent (not served here): sounds play nothing here.
package net.minecraft.util;

public class SoundEvent {
}
