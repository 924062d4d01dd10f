package com.sellerex.titan;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Reads the calls that the engine's stand-in wrote to ENGINE_LOG since the last mark. */
public final class EngineLog {

    private static int mark;

    private EngineLog() {
    }

    private static List<String> all() {
        String path = System.getenv("ENGINE_LOG");
        Path file = Paths.get(path == null ? "target/engine.log" : path);
        try {
            return Files.exists(file) ? Files.readAllLines(file, StandardCharsets.UTF_8) : new ArrayList<>();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets the calls made so far. */
    public static void mark() {
        mark = all().size();
    }

    /** The calls made since the last mark. */
    public static List<String> calls() {
        List<String> lines = all();
        return new ArrayList<>(lines.subList(Math.min(mark, lines.size()), lines.size()));
    }

    /** The calls since the last mark that start with the given prefix. */
    public static List<String> calls(String prefix) {
        List<String> found = new ArrayList<>();
        for (String line : calls()) {
            if (line.startsWith(prefix)) {
                found.add(line);
            }
        }
        return found;
    }
}
