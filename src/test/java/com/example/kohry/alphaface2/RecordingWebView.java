package com.example.kohry.alphaface2;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A WebView shadow that keeps every URL loaded, javascript: calls included, in order. */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    public final List<String> urls = new ArrayList<>();

    @Implementation
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        urls.add(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    /** Does the host's part of a page load: tells the page's client that it finished. */
    public static List<String> finishPageLoad(WebView webView) {
        RecordingWebView shadow = Shadow.extract(webView);
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        return shadow.urls;
    }
}
