package com.eltezo.businessweek.reader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.StandinServer;

/** The tests' access to the content server stand-in (stubs/server): start it, read what it received. */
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
