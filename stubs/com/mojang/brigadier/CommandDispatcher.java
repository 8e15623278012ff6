// Stand-in for brigadier's CommandDispatcher (not served here), a small working replacement:
// register keeps the command tree, execute parses a line word by word down it and runs the
// command of the node the line ends on.
package com.mojang.brigadier;

import java.util.HashMap;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return root.execute(input.trim().split("\\s+"), -1, source, new HashMap<>());
    }
}
