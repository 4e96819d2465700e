package com.example.kohry.alphaface2;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.webkit.WebView;

import com.example.kohry.alphaface2.funtion.Auth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app in its host, Robolectric (see README): launches MainActivity with the detection
 * JSON (-Dface.json=FILE) and the photo (-Dface.photo=FILE), with stubs/face_server.py as the
 * app's server, does the host's part and prints what the app did.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("face.json"))), "UTF-8");
        try (StubServer server = new StubServer()) {
            WebView webView = MainActivityTest.launch(json, new File(System.getProperty("face.photo")));
            System.out.println("Page calls:");
            for (String url : RecordingWebView.finishPageLoad(webView)) System.out.println("  " + url);
            StubServer.finishBackgroundTasks();
            System.out.println("Toasts shown: " + ShadowToast.shownToastCount()
                    + ", the latest: " + ShadowToast.getTextOfLatestToast().trim());
            System.out.println("face_auth rows:");
            try (Cursor c = new Auth(RuntimeEnvironment.getApplication()).getReadableDatabase()
                    .rawQuery("SELECT * FROM " + Auth.FeedEntry.TABLE_NAME, null)) {
                System.out.print(DatabaseUtils.dumpCursorToString(c));
            }
            System.out.println("The server's data folder: " + server.dataDir);
        }
    }
}
