package com.dralatra.webview.pro.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.funk.browser.aio.allinone.social.pro.R;

import app.ui.click.c_2;

/**
 * Binds the two buttons of NoInternateActivity from its root view.
 */
public class NoInternateActivity_ViewBinding implements Unbinder {
  /**
   * Both views must exist in the layout as TextViews, or the lookup fails with the quoted field
   * name.
   */
  public NoInternateActivity_ViewBinding(NoInternateActivity target, View source) {
    target.imgOpenSetting = c_2.b(source, R.id.imgOpenSetting, "field 'imgOpenSetting'", TextView.class);
    target.imgRecheck = c_2.b(source, R.id.imgRecheck, "field 'imgRecheck'", TextView.class);
  }
}
