// Stands in for the game's net.minecraft.network.chat.MutableComponent (the game is not served here).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s|%%");
    private final String text, key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting color;

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    /**
     * Keeps only the last format given, and stores it as the color even when it is a format such
     * as bold; the game's component merges each format into its style.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        color = format;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Nullable
    public ChatFormatting getColor() {
        return color;
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder();
        if (key == null) {
            builder.append(text);
        } else {
            Matcher matcher = ARG.matcher(Language.get(key));
            int next = 0;
            while (matcher.find()) {
                String replacement = "%";
                if (!matcher.group().equals("%%")) {
                    int index = matcher.group(1) == null ? next++ : Integer.parseInt(matcher.group(1)) - 1;
                    replacement = index >= args.length ? matcher.group() : args[index] instanceof Component component ? component.getString() : String.valueOf(args[index]);
                }
                matcher.appendReplacement(builder, Matcher.quoteReplacement(replacement));
            }
            matcher.appendTail(builder);
        }
        for (Component sibling : siblings) {
            builder.append(sibling.getString());
        }
        return builder.toString();
    }
}
