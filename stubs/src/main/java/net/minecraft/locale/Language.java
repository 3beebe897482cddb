// Stands in for the game's net.minecraft.locale.Language (the game is not served here).
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /**
     * Only en_us files found on the classpath are read, into one static map, unlike the game's
     * Language, which is an instance for the selected language.
     */
    public static void load(String namespace) {
        try {
            Enumeration<URL> urls = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                        TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String get(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
