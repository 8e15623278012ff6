// Stand-in for Minecraft 1.16.5's Attributes (not served here): max health, the one this mod sets.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute field_233818_a_ = new Attribute(20.0D);
}
