// Stand-in for brigadier's ArgumentType (not served here): parses one word of a command line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;

    /** NaN compares above every number, so it is refused too. */
    static <N extends Comparable<N>> N inRange(N value, N minimum, N maximum) throws CommandSyntaxException {
        if (value.compareTo(minimum) < 0 || value.compareTo(maximum) > 0) {
            throw new CommandSyntaxException("Value must be from " + minimum + " to " + maximum + ", found " + value);
        }
        return value;
    }
}
