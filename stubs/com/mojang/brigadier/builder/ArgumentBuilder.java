// Stand-in for brigadier's builders and nodes (not served here), a small working replacement: one
// node is a literal word (no type) or a typed argument, with its requires check, its children
// and its command.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    /**
     * This node has matched words[index]: its value is parsed, then the next word goes to the
     * first child that takes it, and the node the line ends on runs its command.
     */
    public int execute(String[] words, int index, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        if (type != null) {
            arguments.put(name, type.parse(words[index]));
        }
        if (index + 1 == words.length) {
            if (command == null) {
                throw new CommandSyntaxException("Incomplete command after '" + words[index] + "'");
            }
            return command.run(new CommandContext<>(source, arguments));
        }
        String next = words[index + 1];
        for (ArgumentBuilder<S> child : children) {
            if ((child.type != null || child.name.equals(next)) && child.requirement.test(source)) {
                return child.execute(words, index + 1, source, arguments);
            }
        }
        throw new CommandSyntaxException("Unknown command or argument '" + next + "'");
    }
}
