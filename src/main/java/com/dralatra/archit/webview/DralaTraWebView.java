/*
 * A WebView subclass with no behaviour of its own; its three constructors hand code-built,
 * layout-inflated and style-defaulted creation straight to WebView.
 */
package com.dralatra.archit.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view that activity_main inflates.
 */
public class DralaTraWebView extends WebView {

    public DralaTraWebView(Context context) {
        super(context);
    }

    public DralaTraWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DralaTraWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
