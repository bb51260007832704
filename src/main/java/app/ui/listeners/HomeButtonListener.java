/*
 * Click handler that loads the start address from the R.string.URL resource. It goes through
 * MainActivity's static openUrl helper and passes the activity along.
 */
package app.ui.listeners;

import android.view.View;

import com.funk.browser.aio.allinone.social.pro.R;
import com.dralatra.webview.pro.activities.MainActivity;

public class HomeButtonListener implements View.OnClickListener {

    public final MainActivity activity;

    public HomeButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.openUrl(activity, activity.getResources().getString(R.string.URL));
    }
}
