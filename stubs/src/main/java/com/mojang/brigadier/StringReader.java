// Stands in for Brigadier's StringReader: a cursor over the command line.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public char read() {
        return string.charAt(cursor++);
    }

    // The text up to the next space or the end.
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && peek() != ' ') {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    // A word, or a string in double or single quotes where \ escapes the quote or itself.
    public String readString() throws CommandSyntaxException {
        if (!canRead() || peek() != '"' && peek() != '\'') {
            return readUnquotedString();
        }
        char quote = read();
        StringBuilder out = new StringBuilder();
        while (canRead()) {
            char character = read();
            if (character == quote) {
                return out.toString();
            }
            if (character == '\\') {
                if (!canRead() || peek() != quote && peek() != '\\') {
                    throw new CommandSyntaxException("Invalid escape sequence in quoted string");
                }
                character = read();
            }
            out.append(character);
        }
        throw new CommandSyntaxException("Unclosed quoted string");
    }
}
