/*
 * The constructor looks up each view in source by ID and assigns it to the matching field of
 * MainActivity. The layout holding every one of these IDs must already be attached to source.
 */
package com.dralatra.webview.pro.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.funk.browser.aio.allinone.social.pro.R;
import com.dralatra.archit.webview.DralaTraWebView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Utils.findRequiredViewAsType throws when the ID is absent or the view has another type, and
    // the quoted field description appears in that error. Binding stops at the first failure, so
    // the fields after it stay unassigned.
    target.AdrWebView = Utils.findRequiredViewAsType(source, R.id.AdrWebView, "field 'AdrWebView'", DralaTraWebView.class);
    target.xPbWebLoader = Utils.findRequiredViewAsType(source, R.id.xPbWebLoader, "field 'xPbWebLoader'", ProgressBar.class);
    target.xPbLoader = Utils.findRequiredViewAsType(source, R.id.xPbLoader, "field 'xPbLoader'", ProgressBar.class);
    target.xLlAdViewTop = Utils.findRequiredViewAsType(source, R.id.xLlAdViewTop, "field 'xLlAdViewTop'", LinearLayout.class);
    target.xErrorView = Utils.findRequiredViewAsType(source, R.id.xErrorView, "field 'xErrorView'", LinearLayout.class);
    target.xBtnReload = Utils.findRequiredViewAsType(source, R.id.xBtnReload, "field 'xBtnReload'", LinearLayout.class);
    // No type is checked here, so any View subclass is accepted for top_view.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    // The clickable reload row xBtnReload is bound as a LinearLayout, while this reload label is
    // bound as a TextView.
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", TextView.class);
    target.xHotrizontal = Utils.findRequiredViewAsType(source, R.id.xHotrizontal, "field 'xHotrizontal'", LinearLayout.class);
    target.xHome = Utils.findRequiredViewAsType(source, R.id.xHome, "field 'xHome'", ImageButton.class);
    target.xBack = Utils.findRequiredViewAsType(source, R.id.xBack, "field 'xBack'", ImageButton.class);
    // These four ImageViews are bound by type only; the constructor attaches no listener to any of
    // them.
    target.xImg = Utils.findRequiredViewAsType(source, R.id.xImg, "field 'xImg'", ImageView.class);
    target.xReload = Utils.findRequiredViewAsType(source, R.id.xReload, "field 'xReload'", ImageView.class);
    target.xOpacity = Utils.findRequiredViewAsType(source, R.id.xOpacity, "field 'xOpacity'", ImageView.class);
    target.xSwap = Utils.findRequiredViewAsType(source, R.id.xSwap, "field 'xSwap'", ImageView.class);
    target.xll = Utils.findRequiredViewAsType(source, R.id.xll, "field 'xll'", LinearLayout.class);
    target.xRlMenu = Utils.findRequiredViewAsType(source, R.id.xRlMenu, "field 'xRlMenu'", RelativeLayout.class);
    // The navigation container is bound last, so it is the field left unset if any earlier lookup
    // throws.
    target.xLLNavigation = Utils.findRequiredViewAsType(source, R.id.xLLNavigation, "field 'xLLNavigation'", LinearLayout.class);
  }
}
