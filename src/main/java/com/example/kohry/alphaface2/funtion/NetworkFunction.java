/*
 * Sends face analysis data to a set of PHP endpoints and fetches rank and statistic-range data
 * back, each call running in its own AsyncTask so the network work happens in doInBackground, off
 * the calling thread. Every public method wraps its argument in a local AsyncTask subclass, builds
 * a body of key=value pairs joined by "&" with each key and value URL-encoded in UTF-8, writes it,
 * and then reads the reply line by line. getMasterAndUpdateStat is the only method that chains two
 * requests: it downloads FaceRange records, turns matching Face2 values into bin numbers through
 * getDivision, and posts those numbers. Only getRank shows its reply to the user, as a Toast. No
 * mutable state is shared between calls; the endpoint constants are the only shared data.
 */
package com.example.kohry.alphaface2.funtion;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.example.kohry.alphaface2.VO.Face2;
import com.example.kohry.alphaface2.VO.FaceImage;
import com.example.kohry.alphaface2.VO.FaceRange;
import com.example.kohry.alphaface2.VO.FaceScore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and constants. Each public call creates and starts its own task and
 * returns at once. None of them waits for another, so a caller that needs one upload to finish
 * before the next must arrange that itself.
 */
public class NetworkFunction {

    /**
     * Endpoints, each used by exactly one method: INSERT by archive, INSERT_SCORE by scoreUpload,
     * INSERT_STAT and SELECT_STAT_MASTER by getMasterAndUpdateStat, INSERT_IMAGE by imageUpload,
     * and SELECT_RANK by getRank.
     */
    private static final String SERVER_URL_INSERT = "https://face-api.example/face/insert.php";
    private static final String SERVER_URL_INSERT_SCORE = "https://face-api.example/face/insert_score.php";
    private static final String SERVER_URL_INSERT_STAT = "https://face-api.example/face/insert_stat.php";
    private static final String SERVER_URL_INSERT_IMAGE = "https://face-api.example/face/insert_image.php";
    private static final String SERVER_URL_SELECT_RANK = "https://face-api.example/face/select_rank.php";
    private static final String SERVER_URL_SELECT_STAT_MASTER = "https://face-api.example/face/select_stat_master.php";

    /**
     * Packs the id and bitmap into a FaceImage and uploads it in the background. The method
     * returns before the upload starts, and the caller gets no result or error back.
     */
    public static void imageUpload(String id, Bitmap bitmap) {

        // A local task class: its doInBackground runs on a worker thread, and the String it
        // returns is the raw reply body. No onPostExecute is overridden, so that reply is dropped.
        class ImageArchiver extends AsyncTask<FaceImage, String, String> {

            @Override
            protected String doInBackground(FaceImage... params) {

                // Created outside the try so the method can always return it: empty if the request
                // failed or the status was not 200, partial if reading stopped midway.
                StringBuilder sb = new StringBuilder();
                try {
                    // 전송할 데이터
                    URL url = new URL(SERVER_URL_INSERT_IMAGE);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Both the read and the connect timeout are 15 seconds, longer than the 10
                    // seconds the fetch methods allow for connecting, since this body carries a
                    // whole image.
                    conn.setReadTimeout(15000);
                    conn.setConnectTimeout(15000);
                    // An explicit POST with both directions enabled; without setDoOutput(true),
                    // getOutputStream below would throw.
                    conn.setRequestMethod("POST");
                    conn.setDoInput(true);
                    conn.setDoOutput(true);

                    OutputStream os = conn.getOutputStream();
                    // UTF-8 here matches the charset given to URLEncoder, although the encoded
                    // body is plain ASCII anyway.
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    // The body has exactly two pairs, faceId and encoded_image. The image string
                    // comes from BitmapFunction.getImageString and is URL-encoded like any other
                    // value, so characters that are reserved in a form body reach the server
                    // intact.
                    String data = URLEncoder.encode("faceId", "UTF-8") + "=" + URLEncoder.encode(params[0].faceId, "UTF-8");
                    String bitmapString = BitmapFunction.getImageString(params[0].bitmap);
                    data += "&" + URLEncoder.encode("encoded_image", "UTF-8") + "=" + URLEncoder.encode(bitmapString, "UTF-8");
                    writer.write(data);
                    writer.flush();
                    // Closing the writer finishes the request body. This has to happen before
                    // getResponseCode, which sends the request and waits for the reply; after that
                    // call the body can no longer be written.
                    writer.close();

                    // 수신
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // Runs only for HTTP 200. Any other status skips reading and leaves sb
                        // empty, so a failed upload looks the same as an empty success.
                        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        String response;

                        while ((response = br.readLine()) != null) {
                            sb.append(response);
                        }
                        br.close();
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    // Every failure, including URL, encoding and I/O errors, is only printed.
                    // Nothing is retried or reported to the caller.
                    e.printStackTrace();
                }

                // The value goes back to AsyncTask, and with no onPostExecute it is never used.
                return sb.toString();
            }
        }

        // A new task instance is needed for each call, because an AsyncTask can be executed only
        // once. execute is expected to be called from the main thread.
        ImageArchiver imageArchiver = new ImageArchiver();
        FaceImage faceImage = new FaceImage(id, bitmap);
        imageArchiver.execute(faceImage);
    }

    /**
     * Sends one FaceScore row to the score endpoint in the background, following the same
     * fire-and-forget pattern as archive.
     */
    public static void scoreUpload(FaceScore faceScore) {
        class Archiver extends AsyncTask<FaceScore, Void, String> {

            @Override
            protected String doInBackground(FaceScore... faceScore) {
                // Built by repeated string concatenation into one form body of 23 pairs: faceId
                // first, then the s_ fields in a fixed order. For example it begins
                // "faceId=<id>&s_eyebrow_width=<value>&s_eyebrow_balance=<value>".
                String data = "";
                try {
                    // faceId has no leading "&" because it is the first pair. Every later line
                    // prepends "&" itself, so any new field added must follow the same pattern to
                    // keep the body well formed.
                    data += URLEncoder.encode("faceId", "UTF-8") + "=" + URLEncoder.encode(faceScore[0].faceId, "UTF-8");
                    // Each numeric field is turned into text with String.valueOf before encoding.
                    // The key strings must match the parameter names the server reads; renaming
                    // one here silently drops that value on the server side.
                    data += "&" + URLEncoder.encode("s_eyebrow_width", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_eyebrow_width), "UTF-8");
                    data += "&" + URLEncoder.encode("s_eyebrow_balance", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_eyebrow_balance), "UTF-8");
                    data += "&" + URLEncoder.encode("s_eye_width", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_eye_width), "UTF-8");
                    data += "&" + URLEncoder.encode("s_eye_size", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_eye_size), "UTF-8");
                    data += "&" + URLEncoder.encode("s_nose_length", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_nose_length), "UTF-8");
                    data += "&" + URLEncoder.encode("s_nose_width", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_nose_width), "UTF-8");
                    data += "&" + URLEncoder.encode("s_nose_eye_align", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_nose_eye_align), "UTF-8");
                    data += "&" + URLEncoder.encode("s_lip_width", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_lip_width), "UTF-8");
                    data += "&" + URLEncoder.encode("s_lip_under", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_lip_under), "UTF-8");
                    data += "&" + URLEncoder.encode("s_lip_ratio", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_lip_ratio), "UTF-8");
                    data += "&" + URLEncoder.encode("s_vertical_ratio", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_vertical_ratio), "UTF-8");
                    data += "&" + URLEncoder.encode("s_horizontal_ratio", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_horizontal_ratio), "UTF-8");
                    data += "&" + URLEncoder.encode("s_gap_nose_lip", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_gap_nose_lip), "UTF-8");
                    data += "&" + URLEncoder.encode("s_gap_brow_eye", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_gap_brow_eye), "UTF-8");
                    data += "&" + URLEncoder.encode("s_gap_brow_nose", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_gap_brow_nose), "UTF-8");
                    data += "&" + URLEncoder.encode("s_smile", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_smile), "UTF-8");
                    data += "&" + URLEncoder.encode("s_glasses", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_glasses), "UTF-8");
                    data += "&" + URLEncoder.encode("s_hair", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_hair), "UTF-8");
                    data += "&" + URLEncoder.encode("s_age", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_age), "UTF-8");
                    data += "&" + URLEncoder.encode("s_gender", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_gender), "UTF-8");
                    data += "&" + URLEncoder.encode("s_result1", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_result1), "UTF-8");
                    data += "&" + URLEncoder.encode("s_result2", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faceScore[0].s_result2), "UTF-8");

                    //데이터를 php에 넘김
                    URL url = new URL(SERVER_URL_INSERT_SCORE);
                    // A plain URLConnection is used here. For an http or https URL,
                    // setDoOutput(true) turns the request into a POST.
                    URLConnection conn = url.openConnection();

                    conn.setDoOutput(true);
                    // This writer has no charset argument, so it uses the platform default. That
                    // is harmless here because URLEncoder output contains only ASCII characters.
                    OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                    wr.write(data);
                    wr.flush();
                    // The body must be complete and closed before getInputStream, which sends the
                    // request.
                    wr.close();

                    // Opening the input stream sends the request and waits for the reply. An HTTP
                    // error status makes this throw, so error replies end in the catch below
                    // instead of being read.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;

                    // Read Server Response
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    reader.close();

                    return sb.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The error text is returned in place of a reply, but, as with the success
                    // value, no onPostExecute reads it.
                    return "Exception: " + e.getMessage();
                }
            }
        }

        // A fresh task runs the upload with the caller's FaceScore as its only parameter.
        Archiver task = new Archiver();
        task.execute(faceScore);
    }

    /**
     * Uploads one complete Face2 record to the insert endpoint in the background. The reply is not
     * surfaced to the caller.
     */
    public static void archive(Face2 face2) {
        // 얼굴 데이터를 디비로 업로드 하는 함수
        class Archiver extends AsyncTask<Face2, Void, String> {

            @Override
            protected String doInBackground(Face2... face2) {
                // The body is assembled in a fixed order: face box, landmark x values, landmark y
                // values, pose and appearance attributes, the c_ measurements, and finally the
                // score. Only the key names matter to a form body; the order does not.
                String data = "";
                try {
                    data += URLEncoder.encode("faceId", "UTF-8") + "=" + URLEncoder.encode(face2[0].faceId, "UTF-8");
                    // width, height, left_x and top describe the face box and are sent before the
                    // landmark points.
                    data += "&" + URLEncoder.encode("width", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].width), "UTF-8");
                    data += "&" + URLEncoder.encode("height", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].height), "UTF-8");
                    data += "&" + URLEncoder.encode("left_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].left_x), "UTF-8");
                    data += "&" + URLEncoder.encode("top", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].top), "UTF-8");
                    data += "&" + URLEncoder.encode("pupil_left_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].pupil_left_x), "UTF-8");
                    data += "&" + URLEncoder.encode("pupil_right_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].pupil_right_x), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_tip_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_tip_x), "UTF-8");
                    data += "&" + URLEncoder.encode("mouth_left_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].mouth_left_x), "UTF-8");
                    data += "&" + URLEncoder.encode("mouth_right_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].mouth_right_x), "UTF-8");
                    data += "&" + URLEncoder.encode("eyebrow_left_outer_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eyebrow_left_outer_x), "UTF-8");
                    data += "&" + URLEncoder.encode("eyebrow_left_inner_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eyebrow_left_inner_x), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_left_outer_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_left_outer_x), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_left_top_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_left_top_x), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_left_bottom_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_left_bottom_x), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_left_inner_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_left_inner_x), "UTF-8");
                    data += "&" + URLEncoder.encode("eyebrow_right_inner_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eyebrow_right_inner_x), "UTF-8");
                    data += "&" + URLEncoder.encode("eyebrow_right_outer_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eyebrow_right_outer_x), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_right_outer_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_right_outer_x), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_right_top_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_right_top_x), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_right_bottom_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_right_bottom_x), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_right_inner_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_right_inner_x), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_root_left_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_root_left_x), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_root_right_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_root_right_x), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_left_alar_top_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_left_alar_top_x), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_right_alar_top_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_right_alar_top_x), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_left_alar_out_tip_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_left_alar_out_tip_x), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_right_alar_out_tip_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_right_alar_out_tip_x), "UTF-8");
                    data += "&" + URLEncoder.encode("lip_upper_top_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].lip_upper_top_x), "UTF-8");
                    data += "&" + URLEncoder.encode("lip_upper_bottom_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].lip_upper_bottom_x), "UTF-8");
                    data += "&" + URLEncoder.encode("lip_under_top_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].lip_under_top_x), "UTF-8");
                    data += "&" + URLEncoder.encode("lip_under_bottom_x", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].lip_under_bottom_x), "UTF-8");


                    // The y coordinates repeat the landmark list of the x block in the same order.
                    // A landmark added to one block needs its partner added to the other.
                    data += "&" + URLEncoder.encode("pupil_left_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].pupil_left_y), "UTF-8");
                    data += "&" + URLEncoder.encode("pupil_right_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].pupil_right_y), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_tip_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_tip_y), "UTF-8");
                    data += "&" + URLEncoder.encode("mouth_left_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].mouth_left_y), "UTF-8");
                    data += "&" + URLEncoder.encode("mouth_right_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].mouth_right_y), "UTF-8");
                    data += "&" + URLEncoder.encode("eyebrow_left_outer_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eyebrow_left_outer_y), "UTF-8");
                    data += "&" + URLEncoder.encode("eyebrow_left_inner_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eyebrow_left_inner_y), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_left_outer_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_left_outer_y), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_left_top_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_left_top_y), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_left_bottom_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_left_bottom_y), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_left_inner_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_left_inner_y), "UTF-8");
                    data += "&" + URLEncoder.encode("eyebrow_right_inner_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eyebrow_right_inner_y), "UTF-8");
                    data += "&" + URLEncoder.encode("eyebrow_right_outer_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eyebrow_right_outer_y), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_right_outer_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_right_outer_y), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_right_top_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_right_top_y), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_right_bottom_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_right_bottom_y), "UTF-8");
                    data += "&" + URLEncoder.encode("eye_right_inner_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].eye_right_inner_y), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_root_left_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_root_left_y), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_root_right_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_root_right_y), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_left_alar_top_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_left_alar_top_y), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_right_alar_top_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_right_alar_top_y), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_left_alar_out_tip_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_left_alar_out_tip_y), "UTF-8");
                    data += "&" + URLEncoder.encode("nose_right_alar_out_tip_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].nose_right_alar_out_tip_y), "UTF-8");
                    data += "&" + URLEncoder.encode("lip_upper_top_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].lip_upper_top_y), "UTF-8");
                    data += "&" + URLEncoder.encode("lip_upper_bottom_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].lip_upper_bottom_y), "UTF-8");
                    data += "&" + URLEncoder.encode("lip_under_top_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].lip_under_top_y), "UTF-8");
                    data += "&" + URLEncoder.encode("lip_under_bottom_y", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].lip_under_bottom_y), "UTF-8");


                    // gender is sent through String.valueOf like the numbers, so whatever text the
                    // field holds is sent as is.
                    data += "&" + URLEncoder.encode("gender", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].gender), "UTF-8");
                    data += "&" + URLEncoder.encode("pitch", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].pitch), "UTF-8");
                    data += "&" + URLEncoder.encode("roll", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].roll), "UTF-8");
                    data += "&" + URLEncoder.encode("yaw", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].yaw), "UTF-8");

                    data += "&" + URLEncoder.encode("beard", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].beard), "UTF-8");
                    data += "&" + URLEncoder.encode("mustache", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].mustache), "UTF-8");
                    data += "&" + URLEncoder.encode("sideburns", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].sideburns), "UTF-8");
                    data += "&" + URLEncoder.encode("age", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].age), "UTF-8");
                    data += "&" + URLEncoder.encode("smile", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].smile), "UTF-8");
                    data += "&" + URLEncoder.encode("glasses", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].glasses), "UTF-8");

                    // The c_ values are measurements stored on Face2. They are sent alongside the
                    // raw points, so the server receives both the points and the values taken from
                    // them.
                    data += "&" + URLEncoder.encode("c_eye_left_size", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_eye_left_size), "UTF-8");
                    data += "&" + URLEncoder.encode("c_eye_right_size", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_eye_right_size), "UTF-8");
                    data += "&" + URLEncoder.encode("c_eye_left_width", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_eye_left_width), "UTF-8");
                    data += "&" + URLEncoder.encode("c_eye_right_width", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_eye_right_width), "UTF-8");
                    data += "&" + URLEncoder.encode("c_eye_nose_left_align", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_eye_nose_left_align), "UTF-8");
                    data += "&" + URLEncoder.encode("c_eye_nose_right_align", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_eye_nose_right_align), "UTF-8");
                    data += "&" + URLEncoder.encode("c_nose_root_width", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_nose_root_width), "UTF-8");
                    data += "&" + URLEncoder.encode("c_nose_alar_width", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_nose_alar_width), "UTF-8");
                    data += "&" + URLEncoder.encode("c_nose_height", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_nose_height), "UTF-8");
                    data += "&" + URLEncoder.encode("c_eyebrow_left_width", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_eyebrow_left_width), "UTF-8");
                    data += "&" + URLEncoder.encode("c_eyebrow_right_width", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_eyebrow_right_width), "UTF-8");
                    data += "&" + URLEncoder.encode("c_lip_upper_height", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_lip_upper_height), "UTF-8");
                    data += "&" + URLEncoder.encode("c_lip_under_height", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_lip_under_height), "UTF-8");
                    data += "&" + URLEncoder.encode("c_lip_width", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_lip_width), "UTF-8");
                    data += "&" + URLEncoder.encode("c_brow_eye_left_inner_gap", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_brow_eye_left_inner_gap), "UTF-8");
                    data += "&" + URLEncoder.encode("c_brow_eye_right_inner_gap", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_brow_eye_right_inner_gap), "UTF-8");
                    data += "&" + URLEncoder.encode("c_brow_eye_left_outer_gap", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_brow_eye_left_outer_gap), "UTF-8");
                    data += "&" + URLEncoder.encode("c_brow_nose_left_gap", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_brow_nose_left_gap), "UTF-8");
                    data += "&" + URLEncoder.encode("c_brow_nose_right_gap", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_brow_nose_right_gap), "UTF-8");
                    data += "&" + URLEncoder.encode("c_brow_eye_right_outer_gap", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_brow_eye_right_outer_gap), "UTF-8");
                    data += "&" + URLEncoder.encode("c_eyebrow_balance_left", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_eyebrow_balance_left), "UTF-8");
                    data += "&" + URLEncoder.encode("c_eyebrow_balance_right", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_eyebrow_balance_right), "UTF-8");
                    data += "&" + URLEncoder.encode("c_alar_left_width_shape", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_alar_left_width_shape), "UTF-8");
                    data += "&" + URLEncoder.encode("c_alar_right_width_shape", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_alar_right_width_shape), "UTF-8");
                    data += "&" + URLEncoder.encode("c_alar_left_height_shape", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_alar_left_height_shape), "UTF-8");
                    data += "&" + URLEncoder.encode("c_alar_right_height_shape", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_alar_right_height_shape), "UTF-8");
                    data += "&" + URLEncoder.encode("c_lip_ratio", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_lip_ratio), "UTF-8");
                    data += "&" + URLEncoder.encode("c_ratio_vertical", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_ratio_vertical), "UTF-8");
                    data += "&" + URLEncoder.encode("c_ratio_horizontal", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_ratio_horizontal), "UTF-8");
                    data += "&" + URLEncoder.encode("c_lip_nose_gap", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].c_lip_nose_gap), "UTF-8");

                    //---------점수도 포함
                    data += "&" + URLEncoder.encode("score", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(face2[0].score), "UTF-8");

                    //데이터를 php에 넘김
                    URL url = new URL(SERVER_URL_INSERT);
                    // Same transport as scoreUpload: setDoOutput makes this a POST, the body is
                    // written and closed, and then the reply is read.
                    URLConnection conn = url.openConnection();

                    conn.setDoOutput(true);
                    OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                    wr.write(data);
                    wr.flush();
                    wr.close();

                    // An error status throws here, and the catch returns "Exception: " plus the
                    // message instead of the reply.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;

                    // Read Server Response
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    reader.close();

                    // The reply goes back to AsyncTask, but no onPostExecute reads it.
                    return sb.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return "Exception: " + e.getMessage();
                }
            }
        }

        // A new task per call, because each AsyncTask instance runs at most once.
        Archiver task = new Archiver();
        task.execute(face2);
    }

    /**
     * Two requests run back to back on one worker thread. First it GETs the list of FaceRange
     * records, then it posts a bin number for each category that matches a Face2 field. The second
     * request depends on the first, so they cannot be reordered.
     */
    public static void getMasterAndUpdateStat(Face2 face2) {
        //마스터 인포에서 마스터 정보 가져오고 나의 face2의 스탯값을 업데이트 하는 함수
        class NetworkStatFetcher extends AsyncTask<Face2, Void, String> {

            @Override
            protected String doInBackground(Face2... face2) {
                StringBuilder jsonHtml = new StringBuilder();
                // This is the value returned if anything fails before the stat post finishes
                // reading its reply.
                String result = "result";

                try {
                    URL phpUrl = new URL(SERVER_URL_SELECT_STAT_MASTER);
                    // No output is enabled, so this first request is a plain GET with no
                    // parameters.
                    HttpURLConnection conn = (HttpURLConnection) phpUrl.openConnection();

                    if (conn != null) {
                        // Only the connect timeout is set, to 10 seconds. Caching is turned off so
                        // every call fetches the current ranges.
                        conn.setConnectTimeout(10000);
                        conn.setUseCaches(false);
                        // Reading happens only for HTTP 200. Otherwise jsonHtml stays empty and
                        // the parse below gets an empty string.
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

                            for (; ; ) {
                                String line = br.readLine();

                                if (line == null) break;
                                // Lines are joined with "\n", which is whitespace to the JSON
                                // parser.
                                jsonHtml.append(line + "\n");
                            }
                            br.close();
                        }
                        conn.disconnect();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                String json = jsonHtml.toString(); //FaceRange 목록으로 json parsing
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<FaceRange>>() {}.getType();
                // Gson maps the JSON array onto FaceRange objects, each with a category name and
                // the range1 to range30 bounds that getDivision reads. An empty body makes Gson
                // return null, so the loop below throws and the outer catch returns "result".
                List<FaceRange> masterList = gson.fromJson(json, listType);

                //이제 여기서 마스터와 생성된 페이스2 비교해서 인트 스탯값들 구한다. - 지금은 30분위
                Map<String, Integer> faceStatCountMap = new HashMap<>();

                try {
                    // Each record has its own try, so one bad category is skipped without losing
                    // the others.
                    for (FaceRange r : masterList) {
                        try {
                            // getField finds only public fields, so a category must exactly match
                            // a public field name on Face2.
                            Field f = Face2.class.getField(r.category);
                            // The cast succeeds for a double or Double field, which is boxed to
                            // Double. A String field throws ClassCastException here and falls
                            // through to the string branch.
                            double value = (Double)f.get(face2[0]);
                            int division = getDivision(r,value,30);
                            // If the list holds the same category twice, the later record
                            // overwrites the earlier bin.
                            faceStatCountMap.put(r.category, division);
                        } catch (Exception e2) {
                            // 숫자가 아닌 항목(gender, glasses)은 문자열 값으로 구분값을 정한다
                            try {
                                Field f = Face2.class.getField(r.category);
                                // If the field does not exist, or holds no String, this throws
                                // again and e5 drops the category from the post entirely. An
                                // exception thrown by getDivision also ends up here, and the
                                // category is dropped, because the numeric field does not cast to
                                // String.
                                String st = (String) f.get(face2[0]);
                                // Zero is the bin for any string not listed below, and for any
                                // string category other than gender or glasses.
                                int division = 0;
                                // gender maps "male" to 2 and "female" to 1. For example, a face
                                // with gender "female" is posted as gender=1.
                                if(r.category.equals("gender")) {
                                    if (st.equals("male")) {
                                        division = 2;
                                    } else if (st.equals("female")) {
                                        division = 1;
                                    }
                                }
                                else if (r.category.equals("glasses")) {
                                    // glasses maps NoGlasses to 1, ReadingGlasses to 2, Sunglasses
                                    // to 3 and SwimmingGoggles to 4. Matching is exact and
                                    // case-sensitive.
                                    if (st.equals("NoGlasses")) {
                                        division = 1;
                                    } else if (st.equals("ReadingGlasses")) {
                                        division = 2;
                                    } else if    (st.equals("Sunglasses")) {
                                        division = 3;
                                    } else if  (st.equals("SwimmingGoggles")) {
                                        division = 4;
                                    }
                                }

                                faceStatCountMap.put(r.category, division);
                            } catch (Exception e5) {
                                e5.printStackTrace();
                            }
                            // The first exception is printed even when the string fallback
                            // succeeds, so a stack trace appears here for every string category.
                            e2.printStackTrace();
                        }
                    }

                    {
                        // Each pair, including faceId, is followed by "&", so the body always ends
                        // with one. For example, it reads "faceId=<id>&smile=12&gender=2&", and
                        // the order of the later pairs follows the HashMap and is not fixed.
                        String data = URLEncoder.encode("faceId", "UTF-8") + "=" + URLEncoder.encode(face2[0].faceId, "UTF-8") + "&";
                        for (Map.Entry<String, Integer> entry : faceStatCountMap.entrySet()) {
                            String key = entry.getKey();
                            Integer value = entry.getValue();
                            data += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8");
                            data += "&";
                        }

                        // The second request posts the bins with setDoOutput, following the same
                        // write, close, then read order as the upload methods.
                        URL url = new URL(SERVER_URL_INSERT_STAT);
                        URLConnection con = url.openConnection();
                        con.setDoOutput(true);
                        OutputStreamWriter wr = new OutputStreamWriter(con.getOutputStream());
                        wr.write(data);
                        wr.flush();
                        wr.close();

                        BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                        StringBuilder sb = new StringBuilder();
                        String line;

                        // Read Server Response
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }
                        reader.close();
                        // The stat endpoint's reply becomes the task result. It is only reached if
                        // the list fetch, binning and post all got this far without an exception.
                        result = sb.toString();
                    }

                } catch (Exception e) {
                    // This covers a null list, encoding errors and network failures, including an
                    // HTTP error status on the stat post. In every such case the initial "result"
                    // string is returned.
                    e.printStackTrace();
                }

                return result;

            }

            /**
             * Runs on the main thread after doInBackground, and does nothing with the returned
             * string.
             */
            @Override
            protected void onPostExecute(String s) {
            }
        }

        NetworkStatFetcher task = new NetworkStatFetcher();
        task.execute(face2);
    }

    /**
     * Returns the 1-based bin that value falls into, given ascending bounds range1 to range<divi>
     * read by reflection from the FaceRange. The first bound that value does not exceed decides
     * the bin, and a value above every bound gets divi. A missing rangeN field throws
     * NoSuchFieldException, and a null bound throws when it is unboxed; either way the exception
     * reaches the caller's catch.
     */
    private static int getDivision(FaceRange r, double value, int divi) throws Exception {
        int result = divi;// 원래는 최대 DIVISION값이 리턴값,
        // Worked example with divi 3 and bounds 0.1, 0.2 and 0.3: a value of 0.15 fails at i=1 and
        // stops at i=2, so the result is 2. A value of 0.35 passes all three and the result stays
        // 3. If divi is 0 or less the loop never runs, and divi itself is returned.
        for(int i = 1; i <= divi; i++) {
            Field f2 = FaceRange.class.getField("range" + i);
            // The test uses <=, so a value exactly on a bound belongs to that bin. For example,
            // 0.2 in the example above gives 2, not 3.
            if(value <= (Double) f2.get(r)) {
                result = i;
                break;
            } else {
                if (i == divi) {  //그래도 최대값 못넘는 경우에는 최대값 리턴
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Posts the face id and score to the rank endpoint and shows the raw reply as a short Toast.
     * context is captured by the local class and used only on the main thread, in onPostExecute.
     */
    public static void getRank(Face2 face2, Context context) {
        class RankFetcher extends AsyncTask<Face2, Void, String> {

            @Override
            protected void onPostExecute(String result) {
                // The Toast shows whatever doInBackground returned: the reply text, an empty
                // string for a status other than 200, or "Exception: " with the error message.
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected String doInBackground(Face2... faces) {
                StringBuilder jsonHtml = new StringBuilder();
                // Always replaced below, either by the reply text or by the exception message.
                String result = "result";

                try {
                    URL url = new URL(SERVER_URL_SELECT_RANK);

                    // Two pairs are sent, faceId and score, with score turned into text by
                    // String.valueOf.
                    String data = URLEncoder.encode("faceId", "UTF-8") + "=" + URLEncoder.encode(faces[0].faceId, "UTF-8");
                    data += "&" + URLEncoder.encode("score", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(faces[0].score), "UTF-8");

                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                    if (conn != null) {
                        conn.setConnectTimeout(10000);
                        conn.setUseCaches(false);
                        // setDoOutput makes this a POST. The body has to be written before
                        // getResponseCode sends the request.
                        conn.setDoOutput(true);
                        //데이터를 php에 넘김
                        OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                        wr.write(data);
                        wr.flush();
                        // Closing the writer finishes the body before the status is requested.
                        wr.close();


                        // Only a 200 reply is read. Any other status leaves jsonHtml empty, so the
                        // Toast shows an empty message.
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

                            for (; ; ) {
                                String line = br.readLine();

                                if (line == null) break;

                                jsonHtml.append(line + "\n");
                            }
                            br.close();
                        }
                        conn.disconnect();
                    }

                    // Lines keep their "\n" separators, so a multi-line reply shows as several
                    // lines in the Toast.
                    result = jsonHtml.toString();

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, from encoding to the network, is shown to the user as its
                    // message text.
                    result = "Exception: " + e.getMessage();
                }

                return result;
            }
        }

        // A fresh task per call. Its onPostExecute must run on the main thread for the Toast, so
        // execute is expected to be called from there.
        RankFetcher task = new RankFetcher();
        task.execute(face2);

    }

}
