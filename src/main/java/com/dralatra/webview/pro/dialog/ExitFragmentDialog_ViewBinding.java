/*
 * Binds ExitFragmentDialog's rating bar and routes clicks from the three text buttons to the one
 * onViewClicked method. That method tells the buttons apart by the clicked view's ID.
 */
package com.dralatra.webview.pro.dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.funk.browser.aio.allinone.social.pro.R;

public class ExitFragmentDialog_ViewBinding implements Unbinder {
  public ExitFragmentDialog_ViewBinding(final ExitFragmentDialog target, View source) {
    // This throws if the layout lacks ratingBar or it is not a RatingBar, and the dialog's
    // listener setup relies on this field.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_share, "field 'txt_share' and method 'onViewClicked'");
    // The cast result is discarded; the call only makes binding fail early when the view is not a
    // TextView.
    Utils.castView(view, R.id.txt_share, "field 'txt_share'", TextView.class);
    // These listeners share one debounce flag, so a rapid second tap on any button is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and its ID selects the switch case in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // The 'xTvCancel' in the description affects only the error message text, not which view is
    // looked up.
    view = Utils.findRequiredView(source, R.id.txt_no, "field 'xTvCancel' and method 'onViewClicked'");
    Utils.castView(view, R.id.txt_no, "field 'xTvCancel'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_yes, "field 'txt_yes' and method 'onViewClicked'");
    Utils.castView(view, R.id.txt_yes, "field 'txt_yes'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
