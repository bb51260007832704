/*
 * Called as the opacity seek bar moves, it turns the progress into an alpha value and applies it
 * to the activity's navigation and menu bars. It also saves that alpha to the default shared
 * preferences on every change.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.dralatra.webview.pro.activities.MainActivity;

public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Context host;

    /**
     * pg is accepted but never stored; context must be a MainActivity, because onProgressChanged
     * casts it.
     */
    public OpacitySeekListener(ProgressHolder pg, Context context) {
        host = context;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MainActivity activity = (MainActivity) host;
        activity.opacityProgress = progress;
        // Progress is divided by 10, so progress 5 gives alpha 0.5f; fromUser is ignored.
        float alpha = (float) activity.opacityProgress/10;
        //progress scaled to an alpha value for the navigation and menu bars
        activity.xLLNavigation.setAlpha(alpha);
        activity.xRlMenu.setAlpha(alpha);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor edit = pref.edit();
        // The stored value is the alpha under "opacity", not the raw progress.
        edit.putFloat("opacity", alpha);
        edit.apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
