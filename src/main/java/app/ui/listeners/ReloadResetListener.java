/*
 * Click handler that resets the reload button's look and loads the current page again. It restores
 * the white rounded background and the accent text colour, then passes currentUrl to setupWebView.
 */
package app.ui.listeners;

import android.view.View;

import com.funk.browser.aio.allinone.social.pro.R;
import com.dralatra.webview.pro.activities.MainActivity;

public class ReloadResetListener implements View.OnClickListener {

    public final MainActivity activity;

    public ReloadResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.xBtnReload.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.round_white_bg));
        activity.reload.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        activity.setupWebView(activity.currentUrl);
    }
}
