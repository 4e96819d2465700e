/*
 * Launches MainActivity the way the app is started and checks a whole run end to end. start writes
 * the sample photo into a fresh StubServer data folder and launches with the sample JSON. Each
 * test then does the host's part, finishing the page load and draining background tasks, before
 * reading what the page, the server, the toasts and the local database received. stop shuts the
 * server after every test.
 */
package com.example.kohry.alphaface2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.kohry.alphaface2.funtion.Auth;
import com.example.kohry.alphaface2.funtion.JavaScriptPasser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class MainActivityTest {
    private StubServer server;
    private WebView webView;

    /** Starts the app as it is launched: a detection JSON extra and the photo's Uri. */
    public static WebView launch(String json, File photo) {
        // The photo is passed as a file Uri, which readPhoto opens through the content resolver.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_FACE, json).setData(Uri.fromFile(photo));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // setContentView put the WebView straight into the content frame, so it is that frame's
        // only child.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Before
    public void start() throws Exception {
        server = new StubServer();
        File photo = new File(server.dataDir, "photo.jpg");
        Files.write(photo.toPath(), Samples.bytes("/face.jpg"));
        webView = launch(Samples.json(), photo);
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void startScoresUploadsRanksRecordsAndShowsTheResult() throws Exception {
        assertEquals(MainActivity.RESULT_PAGE, ((ShadowWebView) Shadow.extract(webView)).getLastLoadedUrl());
        // The page load must finish before the JavaScript calls appear. Background tasks must
        // drain before the server rows and the rank toast exist.
        List<String> calls = RecordingWebView.finishPageLoad(webView);
        StubServer.finishBackgroundTasks();

        // Six URLs: the result page, the four data calls in passFaceInfo's order (face, score,
        // weighted score, weights) and the closing radar call.
        assertEquals(6, calls.size());
        assertTrue(calls.get(1), calls.get(1).contains("\"c_nose_root_width\":10.05"));
        assertTrue(calls.get(1), calls.get(1).contains("\"score\":83"));
        // s_result1 is the plain sum and s_result2 is the female-weighted total that onCreate
        // copies over.
        assertTrue(calls.get(2), calls.get(2).contains("\"s_result1\":1246,\"s_result2\":6991"));
        assertTrue(calls.get(3), calls.get(3).contains("\"s_eye_size\":1740"));
        assertTrue(calls.get(4), calls.get(4).contains("\"m_age\":22"));

        assertEquals("83", server.rows("face").get(0).get("score").getAsString());
        assertEquals("6991", server.rows("score").get(0).get("s_result2").getAsString());
        assertEquals("1", server.rows("stat").get(0).get("gender").getAsString());
        // The image file is named after the face id from the sample JSON.
        assertTrue(new File(server.dataDir, "images/c5c24a82-6845-4031-9d5d-978df9175426.jpg").exists());
        // Only this one face is stored on the fresh server, so it ranks 1 of 1.
        assertEquals("Rank 1 of 1", ShadowToast.getTextOfLatestToast().trim());

        try (Cursor c = new Auth(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT date, count FROM face_auth", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), c.getString(0));
            // With no earlier row dated today, recordUse stores count 1, and exactly one row
            // exists.
            assertEquals(1, c.getInt(1));
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void pageScriptShowsAToastThroughTheRegisteredInterface() {
        ShadowWebView shadow = Shadow.extract(webView);
        ((JavaScriptPasser) shadow.getJavascriptInterface("Android")).showToast("Score 83");
        assertEquals("Score 83", ShadowToast.getTextOfLatestToast());
    }
}
