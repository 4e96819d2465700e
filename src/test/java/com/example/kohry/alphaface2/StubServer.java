package com.example.kohry.alphaface2;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs stubs/face_server.py on a free port with a new data folder, and points the JVM's HTTP proxy
 * at it, so that the app's URLs (http://face-api.example/face/*.php) reach it.
 */
public class StubServer implements AutoCloseable {
    public final File dataDir;
    private final Process process;

    public StubServer() throws IOException {
        dataDir = Files.createTempDirectory("face-server").toFile();
        process = new ProcessBuilder("python3", "stubs/face_server.py", "0", dataDir.getPath())
                .redirectError(new File(dataDir, "server.log")).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null) throw new IOException("face_server.py did not start");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", line.replace("listening on ", ""));
    }

    /** The rows stored in a table (face, score, stat), in arrival order. */
    public List<JsonObject> rows(String table) throws IOException {
        List<JsonObject> rows = new ArrayList<>();
        File file = new File(dataDir, table + ".jsonl");
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath())) {
                rows.add(new Gson().fromJson(line, JsonObject.class));
            }
        }
        return rows;
    }

    /** Lets the app's queued AsyncTasks finish, then idles the main looper for their results. */
    public static void finishBackgroundTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(30, TimeUnit.SECONDS)) throw new AssertionError("background tasks still running");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() {
        process.destroy();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
