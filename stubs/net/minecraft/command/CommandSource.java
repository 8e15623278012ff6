// Stand-in for Minecraft 1.16.5's CommandSource (not served here): a permission level, and
// feedback handed to whoever runs the command (printed or collected).
package net.minecraft.command;

import java.util.function.Consumer;

import net.minecraft.util.text.StringTextComponent;

public class CommandSource {
    private final int permissionLevel;
    private final Consumer<String> feedback;

    public CommandSource(int permissionLevel, Consumer<String> feedback) {
        this.permissionLevel = permissionLevel;
        this.feedback = feedback;
    }

    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    public void func_197030_a(StringTextComponent message, boolean allowLogging) {
        feedback.accept(message.getString());
    }
}
