/*
 * Hands face data from Java to a page shown in a WebView and lets that page show toasts.
 * passFaceInfo installs a WebViewClient whose onPageFinished serializes a Face2, two FaceScore
 * objects and a FaceMultiplier to JSON with Gson, passes each to a page function, and then calls
 * initRadar. It must run before the targeted page load finishes, because the client only sees
 * loads that end after it is set.
 */
package com.example.kohry.alphaface2.funtion;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.example.kohry.alphaface2.VO.Face2;
import com.example.kohry.alphaface2.VO.FaceMultiplier;
import com.example.kohry.alphaface2.VO.FaceScore;
import com.google.gson.Gson;

public class JavaScriptPasser {

    Context mContext;

    public JavaScriptPasser(Context context) {
        mContext = context;
    }

    public void passFaceInfo(WebView _webView, final Face2 _face2, final FaceScore _score, final FaceScore _score2,final FaceMultiplier _multiplier) {
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                Gson gson = new Gson();

                String jsonFaceInfo = gson.toJson(_face2);
                String jsonScore = gson.toJson(_score);
                String jsonScore2 = gson.toJson(_score2);
                String jsonMultiplier = gson.toJson(_multiplier);


                view.loadUrl("javascript:initFaceInfo('" + jsonFaceInfo + "')");
                view.loadUrl("javascript:initFaceInfo('" + jsonScore + "')");
                view.loadUrl("javascript:initFaceInfoUnmatched('" + jsonScore2 + "')");
                view.loadUrl("javascript:initFaceInfo('" + jsonMultiplier + "')");
                view.loadUrl("javascript:initRadar()");
            }
        };

        // Replaces any client previously set on this WebView, and the calls repeat on every later
        // page load in it.
        _webView.setWebViewClient(webViewClient);
    }

    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
    }
}
