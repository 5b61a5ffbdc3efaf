package com.eltezo.businessweek.reader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandinServer;

/**
 * The tests' access to the content server stand-in (stubs/server): start it, read what it received,
 * and wait for the answers the app handles on its background threads.
 */
public final class Standin {

    private Standin() {
    }

    public static void start() {
        try {
            StandinServer.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (100 ms steps) until the condition holds; fails after timeoutMillis of real time. */
    public static void waitUntil(long timeoutMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The server's log (JSON) of the requests whose path contains the part. */
    public static String received(String pathPart) {
        try (InputStream in = new URL("https://localhost/__log?path="
                + URLEncoder.encode(pathPart, "UTF-8")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
