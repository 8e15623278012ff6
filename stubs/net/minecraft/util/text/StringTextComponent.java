// Stand-in for Minecraft 1.16.5's StringTextComponent (not served here): a piece of chat text.
package net.minecraft.util.text;

public class StringTextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }
}
