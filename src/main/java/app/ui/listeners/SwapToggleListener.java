/*
 * Click handler that flips the activity's swapLayout flag, re-aligns the navigation to match, and
 * saves the new flag under the "swap" preference.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.dralatra.webview.pro.activities.MainActivity;

public class SwapToggleListener implements View.OnClickListener {

    public final MainActivity activity;

    public SwapToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is flipped first, so alignNavigation and the saved preference both see the new
        // value.
        activity.swapLayout = !activity.swapLayout;
        activity.alignNavigation(activity.swapLayout);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("swap", activity.swapLayout);
        // apply writes the preference in the background without blocking the click.
        editor.apply();
    }
}
