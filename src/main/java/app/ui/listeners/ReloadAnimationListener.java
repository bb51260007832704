/*
 * Click handler that spins the reload icon with the activity's full-rotation animation. It then
 * reloads the page by passing currentUrl to setupWebView.
 */
package app.ui.listeners;

import android.view.View;

import com.dralatra.webview.pro.activities.MainActivity;

public class ReloadAnimationListener implements View.OnClickListener {

    public final MainActivity activity;

    public ReloadAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.xReload.startAnimation(activity.rotateFullAnimation);
        activity.setupWebView(activity.currentUrl);
    }
}
