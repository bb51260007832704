/*
 * When ButterKnife.bind runs in NoInternateActivity.onCreate, this assigns its two TextView
 * fields, throwing if either ID is missing or is not a TextView.
 */
package com.dralatra.webview.pro.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.funk.browser.aio.allinone.social.pro.R;

public class NoInternateActivity_ViewBinding implements Unbinder {
  public NoInternateActivity_ViewBinding(NoInternateActivity target, View source) {
    target.imgOpenSetting = Utils.findRequiredViewAsType(source, R.id.imgOpenSetting, "field 'imgOpenSetting'", TextView.class);
    target.imgRecheck = Utils.findRequiredViewAsType(source, R.id.imgRecheck, "field 'imgRecheck'", TextView.class);
  }
}
