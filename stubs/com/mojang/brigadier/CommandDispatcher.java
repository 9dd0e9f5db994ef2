// Small replacement for Brigadier's CommandDispatcher: walks the registered nodes word by word and runs the command.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.trim().split(" +")) {
            // Splitting on spaces bars arguments that contain spaces, which Brigadier's string
            // arguments allow.
            node = next(node, word, source, arguments);
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }

    /** The child that takes the word; a node whose requirement fails is invisible to the source. */
    private ArgumentBuilder<S> next(ArgumentBuilder<S> node, String word, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        CommandSyntaxException refused = null;
        // The first accepting child wins, with no backtracking; Brigadier prefers a matching
        // literal and compares the possible parses.
        for (ArgumentBuilder<S> child : node.children) {
            if (!child.requirement.test(source)) {
                continue;
            }
            if (child.type == null) {
                if (child.name.equals(word)) {
                    return child;
                }
            } else {
                try {
                    arguments.put(child.name, child.type.parse(word));
                    return child;
                } catch (CommandSyntaxException e) {
                    refused = e;
                }
            }
        }
        throw refused != null ? refused : new CommandSyntaxException("Unknown command at '" + word + "'");
    }
}
