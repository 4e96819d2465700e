/*
 * Runs each NetworkFunction call against a fresh StubServer and checks the row or file it stores,
 * draining background tasks between calls and checks. archive stores every Face2 measure plus the
 * score, and scoreUpload stores the score row. imageUpload stores a JPEG under the given id.
 * getMasterAndUpdateStat stores a row coding each measure as a division of its range, and getRank
 * shows the face's position by score as a toast.
 */
package com.example.kohry.alphaface2.funtion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.kohry.alphaface2.Samples;
import com.example.kohry.alphaface2.StubServer;
import com.example.kohry.alphaface2.VO.Face2;
import com.example.kohry.alphaface2.VO.FaceRange;
import com.example.kohry.alphaface2.VO.FaceScore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NetworkFunctionTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void archiveUploadsTheFaceRow() throws Exception {
        Face2 face = Samples.face2();
        // Set by hand because archive sends whatever score the face holds; MainActivity sets it
        // from the regression beforehand.
        face.score = 83;
        NetworkFunction.archive(face);
        StubServer.finishBackgroundTasks();
        JsonObject row = server.rows("face").get(0);
        assertEquals(face.faceId, row.get("faceId").getAsString());
        // getAsString reads numbers and strings alike, so this compares the stored text: 35.02,
        // not 35.023.
        assertEquals("35.02", row.get("pupil_left_x").getAsString());
        assertEquals("10.05", row.get("c_nose_root_width").getAsString());
        assertEquals("female", row.get("gender").getAsString());
        assertEquals("ReadingGlasses", row.get("glasses").getAsString());
        assertEquals("83", row.get("score").getAsString());
    }

    @Test
    public void scoreUploadSendsTheScoreRow() throws Exception {
        FaceScore score = ScoreFunction.calcScore(Samples.face2());
        score.s_gender = "female";
        score.s_result2 = 6991;
        NetworkFunction.scoreUpload(score);
        StubServer.finishBackgroundTasks();
        JsonObject row = server.rows("score").get(0);
        assertEquals(score.faceId, row.get("faceId").getAsString());
        // 87 is the curve score calcScore gives the sample's eye size.
        assertEquals("87", row.get("s_eye_size").getAsString());
        assertEquals("female", row.get("s_gender").getAsString());
        // s_result1 comes from calcScore, while s_result2 is set by hand, just as onCreate copies
        // it from the weighted score.
        assertEquals("1246", row.get("s_result1").getAsString());
        assertEquals("6991", row.get("s_result2").getAsString());
    }

    @Test
    public void imageUploadSendsTheJpeg() throws Exception {
        byte[] jpeg = Samples.bytes("/face.jpg");
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        NetworkFunction.imageUpload("face-1", photo);
        StubServer.finishBackgroundTasks();
        byte[] got = Files.readAllBytes(new File(server.dataDir, "images/face-1.jpg").toPath());
        // FF D8 is the JPEG start-of-image marker.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(got, 2));
        assertEquals(96, BitmapFactory.decodeByteArray(got, 0, got.length).getWidth());
    }

    /** Stores the sample face and a second one with a wider mouth (33.99 and 45.99). */
    private Face2 storeTwoFaces() throws Exception {
        // Separate copies, so changing the second one leaves the returned first face at the
        // sample's values.
        Face2 first = Samples.face2();
        Face2 second = Samples.face2();
        second.faceId = "second";
        second.c_lip_width = 45.99;
        NetworkFunction.archive(first);
        NetworkFunction.archive(second);
        StubServer.finishBackgroundTasks();
        return first;
    }

    private FaceRange master(String category) throws Exception {
        // The master is fetched through the same proxied HTTPS route the app uses, then picked by
        // category.
        URL url = new URL("https://face-api.example/face/select_stat_master.php");
        FaceRange[] master = new Gson().fromJson(new InputStreamReader(url.openStream()), FaceRange[].class);
        return Arrays.stream(master).filter(r -> r.category.equals(category)).findFirst().get();
    }

    @Test
    public void statPlacesEachMeasureInItsDivisionAndCodesGenderAndGlasses() throws Exception {
        Face2 face = storeTwoFaces();
        NetworkFunction.getMasterAndUpdateStat(face);
        StubServer.finishBackgroundTasks();
        JsonObject row = server.rows("stat").get(0);

        // The stat row has exactly the face row's keys minus score, so the id, every stored
        // measure, gender and glasses each get a code.
        Set<String> categories = new HashSet<>(server.rows("face").get(0).keySet());
        categories.remove("score");
        assertEquals(categories, row.keySet());
        assertEquals(face.faceId, row.get("faceId").getAsString());
        // the lowest of the stored values is within the first range
        assertEquals(33.99 + 12.0 / 30, master("c_lip_width").range1, 1e-9);
        assertEquals("1", row.get("c_lip_width").getAsString());
        // Gender is coded 1 for female and glasses 2 for ReadingGlasses; the next test shows male
        // as 2 and Sunglasses as 3.
        assertEquals("1", row.get("gender").getAsString());
        assertEquals("2", row.get("glasses").getAsString());
    }

    @Test
    public void statDivisionOnABoundaryAndAboveTheLastOne() throws Exception {
        Face2 face = storeTwoFaces();
        // A value exactly on range15 lands in division 15, so a boundary belongs to the division
        // it closes.
        face.c_lip_width = master("c_lip_width").range15;
        // Both stored faces carry the sample's nose height, and 99 lands past every range, which
        // gives 30, the top division.
        face.c_nose_height = 99;
        face.gender = "male";
        face.glasses = "Sunglasses";
        NetworkFunction.getMasterAndUpdateStat(face);
        StubServer.finishBackgroundTasks();
        JsonObject row = server.rows("stat").get(0);
        assertEquals("15", row.get("c_lip_width").getAsString());
        assertEquals("30", row.get("c_nose_height").getAsString());
        assertEquals("2", row.get("gender").getAsString());
        assertEquals("3", row.get("glasses").getAsString());
    }

    @Test
    public void rankIsShownAsAToast() throws Exception {
        Face2 face = null;
        // Stored out of order, so the rank depends on the scores and not on arrival; the last
        // face, at 80, sits below 90 and above 70.
        for (int score : new int[] {90, 70, 80}) {
            face = Samples.face2();
            face.faceId = "face-" + score;
            face.score = score;
            NetworkFunction.archive(face);
        }
        StubServer.finishBackgroundTasks();
        // getRank needs a Context to show its toast; the application context is enough.
        NetworkFunction.getRank(face, RuntimeEnvironment.getApplication());
        StubServer.finishBackgroundTasks();
        assertEquals("Rank 2 of 3", ShadowToast.getTextOfLatestToast().trim());
    }
}
