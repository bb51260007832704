package com.dralatra.webview.pro.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.funk.browser.aio.allinone.social.pro.R;
import com.dralatra.archit.webview.DralaTraWebView;

import app.ui.click.c_2;

/**
 * Binds MainActivity fields to views found in the given root view.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup is by resource id; the quoted text names the field for the error raised when a
   * view is missing or has another type.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.AdrWebView = c_2.b(source, R.id.AdrWebView, "field 'AdrWebView'", DralaTraWebView.class);
    target.xPbWebLoader = c_2.b(source, R.id.xPbWebLoader, "field 'xPbWebLoader'", ProgressBar.class);
    target.xPbLoader = c_2.b(source, R.id.xPbLoader, "field 'xPbLoader'", ProgressBar.class);
    target.xLlAdViewTop = c_2.b(source, R.id.xLlAdViewTop, "field 'xLlAdViewTop'", LinearLayout.class);
    target.xErrorView = c_2.b(source, R.id.xErrorView, "field 'xErrorView'", LinearLayout.class);
    target.xBtnReload = c_2.b(source, R.id.xBtnReload, "field 'xBtnReload'", LinearLayout.class);
    // top_view is fetched as a plain View, with no class check.
    target.top_view = c_2.a(source, R.id.top_view, "field 'top_view'");
    target.reload = c_2.b(source, R.id.reload, "field 'reload'", TextView.class);
    target.xHotrizontal = c_2.b(source, R.id.xHotrizontal, "field 'xHotrizontal'", LinearLayout.class);
    target.xHome = c_2.b(source, R.id.xHome, "field 'xHome'", ImageButton.class);
    target.xBack = c_2.b(source, R.id.xBack, "field 'xBack'", ImageButton.class);
    target.xImg = c_2.b(source, R.id.xImg, "field 'xImg'", ImageView.class);
    target.xReload = c_2.b(source, R.id.xReload, "field 'xReload'", ImageView.class);
    target.xOpacity = c_2.b(source, R.id.xOpacity, "field 'xOpacity'", ImageView.class);
    target.xSwap = c_2.b(source, R.id.xSwap, "field 'xSwap'", ImageView.class);
    target.xll = c_2.b(source, R.id.xll, "field 'xll'", LinearLayout.class);
    target.xRlMenu = c_2.b(source, R.id.xRlMenu, "field 'xRlMenu'", RelativeLayout.class);
    target.xLLNavigation = c_2.b(source, R.id.xLLNavigation, "field 'xLLNavigation'", LinearLayout.class);
  }
}
