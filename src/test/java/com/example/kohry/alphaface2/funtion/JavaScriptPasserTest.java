/*
 * Checks what JavaScriptPasser sends to the page. Nothing is sent before the page reports it
 * finished loading. Then one initFaceInfo call goes out per object in argument order, except the
 * weighted score, which goes to initFaceInfoUnmatched, followed by a closing initRadar call. Each
 * object is sent as its Gson JSON inside single quotes.
 */
package com.example.kohry.alphaface2.funtion;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.example.kohry.alphaface2.RecordingWebView;
import com.example.kohry.alphaface2.Samples;
import com.example.kohry.alphaface2.VO.Face2;
import com.example.kohry.alphaface2.VO.FaceMultiplier;
import com.example.kohry.alphaface2.VO.FaceScore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class JavaScriptPasserTest {

    @Test
    public void passesFaceScoresAndWeightsInOrderOnceThePageHasLoaded() {
        Face2 face = Samples.face2();
        FaceScore score = ScoreFunction.calcScore(face);
        FaceMultiplier weights = FaceMultiplier.getMaleInstance();
        FaceScore weighted = ScoreFunction.calcMultipliedScoreAndResult(score, weights);
        WebView webView = new WebView(RuntimeEnvironment.getApplication());

        new JavaScriptPasser(webView.getContext()).passFaceInfo(webView, face, score, weighted, weights);
        // passFaceInfo is called before the load starts, as in MainActivity, yet the page URL
        // comes first because the calls wait for onPageFinished.
        webView.loadUrl("file:///android_asset/result.html");
        List<String> calls = RecordingWebView.finishPageLoad(webView);

        Gson gson = new Gson();
        assertEquals(Arrays.asList("file:///android_asset/result.html",
                "javascript:initFaceInfo('" + gson.toJson(face) + "')",
                "javascript:initFaceInfo('" + gson.toJson(score) + "')",
                "javascript:initFaceInfoUnmatched('" + gson.toJson(weighted) + "')",
                "javascript:initFaceInfo('" + gson.toJson(weights) + "')",
                "javascript:initRadar()"), calls);
    }
}
