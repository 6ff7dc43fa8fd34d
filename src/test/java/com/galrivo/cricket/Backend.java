package com.galrivo.cricket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.galrivo.cricket.OtherActivities.Sources;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

/**
 * The server stand-in for the tests: started on Sources' address over a fresh copy of
 * stubs/server/data, so a test may edit its files.
 */
public final class Backend {
    private static BackendServer server;
    private static Path data;

    public static void start() throws IOException {
        stop();
        data = Files.createTempDirectory("backend");
        Path from = Paths.get("stubs/server/data");
        try (var files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator)
                Files.copy(p, data.resolve(from.relativize(p).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        server = new BackendServer(data.toFile(), URI.create(Sources.BASE_URL).getPort());
        server.start();
    }

    public static void stop() {
        if (server != null) server.stop();
        server = null;
    }

    public static void write(String file, String json) throws IOException {
        Files.write(data.resolve(file), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
