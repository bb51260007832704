package com.dralatra.webview.pro.dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.funk.browser.aio.allinone.social.pro.R;

import app.ui.click.b_2;
import app.ui.click.c_2;

/**
 * Binds the rating bar and wires the three buttons to onViewClicked.
 */
public class ExitFragmentDialog_ViewBinding implements Unbinder {
  public ExitFragmentDialog_ViewBinding(final ExitFragmentDialog target, View source) {
    target.ratingBar = c_2.b(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    View view;
    // Each button must exist in the layout; the message names both field and method for a missing
    // view.
    view = c_2.a(source, R.id.txt_share, "field 'txt_share' and method 'onViewClicked'");
    // Checks the view is a TextView; the returned value is not kept.
    TextView txtShare = c_2.a(view, R.id.txt_share, "field 'txt_share'", TextView.class);
    // b_2 listeners share one debounce flag, so a rapid second tap on any button is dropped.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.txt_no, "field 'xTvCancel' and method 'onViewClicked'");
    TextView xTvCancel = c_2.a(view, R.id.txt_no, "field 'xTvCancel'", TextView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.txt_yes, "field 'txt_yes' and method 'onViewClicked'");
    TextView txtYes = c_2.a(view, R.id.txt_yes, "field 'txt_yes'", TextView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
