package com.helpshift.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web view of the chat and help-centre screens: scripts and DOM storage on; b() releases it
 * once its screen has removed it.
 */
public class HSWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public HSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /**
     * Stops loading and destroys the view.
     */
    public void b() {
        stopLoading();
        destroy();
    }
}
