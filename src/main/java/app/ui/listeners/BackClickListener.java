/*
 * Click handler that moves the activity's web view back one page in its history. It does nothing
 * when there is no earlier page.
 */
package app.ui.listeners;

import android.view.View;

import com.dralatra.webview.pro.activities.MainActivity;

public class BackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public BackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.AdrWebView.canGoBack()) {
            activity.AdrWebView.goBack();
        }
    }
}
