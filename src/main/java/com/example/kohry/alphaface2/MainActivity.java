/*
 * Turns one face detection result into a scored result page. onCreate parses the JSON extra into
 * Face2 measures and scores them three ways. It then starts the uploads and the rank request,
 * hands the values to JavaScriptPasser and loads the bundled page. The same passer is registered
 * as the page's "Android" interface, and each start also adds one local face_auth row.
 */
package com.example.kohry.alphaface2;

import android.app.Activity;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.webkit.WebView;

import com.example.kohry.alphaface2.VO.Face2;
import com.example.kohry.alphaface2.VO.FaceMultiplier;
import com.example.kohry.alphaface2.VO.FaceScore;
import com.example.kohry.alphaface2.funtion.Auth;
import com.example.kohry.alphaface2.funtion.FaceFunction;
import com.example.kohry.alphaface2.funtion.JavaScriptPasser;
import com.example.kohry.alphaface2.funtion.NetworkFunction;
import com.example.kohry.alphaface2.funtion.ScoreFunction;
import com.google.gson.Gson;
import com.microsoft.projectoxford.face.contract.Face;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Launched with the detection result of one face as JSON (EXTRA_FACE) and the photo as the
 * Intent's data Uri: scores the face, uploads it, asks for its rank and shows the result page.
 */
public class MainActivity extends Activity {
    public static final String EXTRA_FACE = "face";
    public static final String RESULT_PAGE = "file:///android_asset/result.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        JavaScriptPasser passer = new JavaScriptPasser(this);
        webView.addJavascriptInterface(passer, "Android");
        setContentView(webView);

        Face face = new Gson().fromJson(getIntent().getStringExtra(EXTRA_FACE), Face.class);
        Face2 face2 = FaceFunction.getExactPoint(face);
        // Truncated, not rounded: the sample face's 83.2892 becomes 83, which is the score
        // archived below.
        face2.score = (int) ScoreFunction.calcScoreFromLinearRegression(face2);

        // Any other gender, null included, gets the male weights.
        FaceMultiplier weights = "female".equals(face2.gender)
                ? FaceMultiplier.getFemaleInstance() : FaceMultiplier.getMaleInstance();
        FaceScore score = ScoreFunction.calcScore(face2);
        score.s_gender = face2.gender;
        // The weighted result has s_result1 set to 0, so only its total is copied; score then
        // holds both the plain sum and the weighted one.
        FaceScore score2 = ScoreFunction.calcMultipliedScoreAndResult(score, weights);
        score.s_result2 = score2.s_result2;

        // These run in the background, so onCreate does not wait for them; the rank arrives later
        // as a toast.
        NetworkFunction.archive(face2);
        NetworkFunction.scoreUpload(score);
        NetworkFunction.imageUpload(face2.faceId, readPhoto());
        NetworkFunction.getMasterAndUpdateStat(face2);
        NetworkFunction.getRank(face2, this);

        passer.passFaceInfo(webView, face2, score, score2, weights);
        // The passer's JavaScript calls reach the page only after it reports the load finished, so
        // they follow result.html in the loaded URLs.
        webView.loadUrl(RESULT_PAGE);
        recordUse();
    }

    private Bitmap readPhoto() {
        // Any failure to open or decode is printed and gives null instead of stopping onCreate.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** One face_auth row: today's date, the time, and that date's running count. */
    private void recordUse() {
        Date now = new Date();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        SQLiteDatabase db = new Auth(this).getWritableDatabase();
        // Counts only today's rows, so with two rows already dated today the new one stores a
        // count of 3.
        long count = DatabaseUtils.queryNumEntries(db, Auth.FeedEntry.TABLE_NAME,
                Auth.FeedEntry.COLUMN_DATE + " = ?", new String[] {date});
        ContentValues row = new ContentValues();
        row.put(Auth.FeedEntry.COLUMN_DATE, date);
        row.put(Auth.FeedEntry.COLUMN_TIME, new SimpleDateFormat("HH:mm:ss", Locale.US).format(now));
        row.put(Auth.FeedEntry.COLUMN_COUNT, count + 1);
        db.insert(Auth.FeedEntry.TABLE_NAME, null, row);
        db.close();
    }
}
