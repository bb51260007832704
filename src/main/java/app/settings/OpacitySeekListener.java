package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.dralatra.webview.pro.activities.MainActivity;

/**
 * Turns seek bar progress into an alpha value for the navigation and menu bars and saves it.
 */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Context host;

    public OpacitySeekListener(ProgressHolder pg, Context context) {
        host = context;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // The cast requires the context passed in to be a MainActivity, or a ClassCastException is
        // thrown.
        MainActivity fr = (MainActivity) host;
        fr.bannerLimit = progress;
        // Float division, so a progress of 7 gives an alpha of 0.7, and 10 or more gives full
        // opacity.
        float mProgress = (float) fr.bannerLimit/10;
        //progress scaled to an alpha value for the navigation and menu bars
        fr.xLLNavigation.setAlpha(mProgress);
        fr.xRlMenu.setAlpha(mProgress);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(fr);
        SharedPreferences.Editor edit = pref.edit();
        // Saved as the alpha value itself, not as the raw progress.
        edit.putFloat("opacity", mProgress);
        edit.apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
