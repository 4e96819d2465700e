/*
 * Gives each caller its own running copy of the app's backend, started by a Python script. The
 * constructor waits for the script's first stdout line to learn the port, then changes JVM-wide
 * state: the two https.proxy properties and the default TLS socket factory. close undoes all three
 * and stops the process, so instances must not overlap and each must be closed. rows reads what
 * the server stored, and finishBackgroundTasks lets callers wait for the app's AsyncTask requests.
 */
package com.example.kohry.alphaface2;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Runs stubs/face_server.py on a free port with a new data folder, points the JVM's HTTPS proxy at
 * it, so that the app's URLs (https://face-api.example/face/*.php) reach it, and trusts the
 * certificate it made for face-api.example.
 */
public class StubServer implements AutoCloseable {
    /**
     * Captured once when the class loads, before any instance swaps it, so close can restore the
     * JVM's own factory.
     */
    private static final SSLSocketFactory DEFAULT_TLS = HttpsURLConnection.getDefaultSSLSocketFactory();
    public final File dataDir;
    private final Process process;

    public StubServer() throws IOException {
        dataDir = Files.createTempDirectory("face-server").toFile();
        // Port 0 lets the script choose a free port; its stderr goes to server.log in the data
        // folder.
        process = new ProcessBuilder("python3", "stubs/face_server.py", "0", dataDir.getPath())
                .redirectError(new File(dataDir, "server.log")).start();
        // Blocks until the script prints its first line, which is expected to read "listening on
        // PORT"; null means the script ended first.
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null) throw new IOException("face_server.py did not start");
        System.setProperty("https.proxyHost", "127.0.0.1");
        // Stripping the prefix leaves just the port number.
        System.setProperty("https.proxyPort", line.replace("listening on ", ""));
        // Read only after the ready line, by which point the script has to have written server.pem
        // into the data folder.
        try (InputStream pem = new FileInputStream(new File(dataDir, "server.pem"))) {
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            // An empty store holding only this certificate, so HTTPS connections accept the
            // server's certificate while the instance is open.
            trusted.load(null, null);
            trusted.setCertificateEntry("face-api", CertificateFactory.getInstance("X.509").generateCertificate(pem));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The rows stored in a table (face, score, stat), in arrival order. */
    public List<JsonObject> rows(String table) throws IOException {
        List<JsonObject> rows = new ArrayList<>();
        File file = new File(dataDir, table + ".jsonl");
        // A table that has received nothing has no file and yields an empty list.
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
        // The serial executor runs tasks one after another, so this latch task runs only after
        // every task queued before it. The 30-second limit bounds a hung request.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(30, TimeUnit.SECONDS)) throw new AssertionError("background tasks still running");
        // Results posted back to the main thread, such as the rank toast, run only when the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() {
        process.destroy();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        HttpsURLConnection.setDefaultSSLSocketFactory(DEFAULT_TLS);
    }
}
