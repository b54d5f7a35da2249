package dev.peldara.truebonemeal.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-behaviour settings, stored as JSON and keyed by behaviour id.
 */
public final class ModConfig {

    /**
     * Fields absent from the JSON keep these defaults because Gson builds entries with the no-arg
     * constructor.
     */
    public static class Entry {
        public boolean enabled = true;
        public double chance = 1.0;
        public int stages = 1;
        public boolean dispenser = true;
    }

    private static final Map<String, Entry> MAP = new HashMap<>();
    private static Path file;

    public static void load(Path configDir) {
        file = configDir.resolve(TBMCommon.MOD_ID + ".json");
        try {
            if (Files.exists(file)) {
                try (Reader r = Files.newBufferedReader(file)) {
                    Map<String, Entry> loaded = new Gson().fromJson(r,
                            new TypeToken<Map<String, Entry>>() {}.getType());
                    // An empty file parses to null and is skipped. Loaded entries overwrite
                    // same-named ones already in MAP.
                    if (loaded != null) MAP.putAll(loaded);
                }
            }
        } catch (Exception e) {
            // A file that fails to parse is logged and left as it is: with no path, no save
            // overwrites it, and the defaults are used.
            e.printStackTrace();
            file = null;
        }
        save();
    }

    public static void save() {
        // Does nothing until load has set the path, or after the file failed to load.
        if (file == null) return;
        try (Writer w = Files.newBufferedWriter(file)) {
            new GsonBuilder().setPrettyPrinting().create().toJson(MAP, w);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Entry get(String id) {
        return get(id, 1.0);
    }

    /**
     * A missing id gets a default entry with the given chance. An existing entry keeps its own
     * chance and ignores the argument.
     */
    public static Entry get(String id, double defaultChance) {
        return MAP.computeIfAbsent(id, k -> {
            Entry e = new Entry();
            e.chance = defaultChance;
            return e;
        });
    }
}
