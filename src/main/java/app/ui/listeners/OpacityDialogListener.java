/*
 * Builds a title-less, cancelable, full-width dialog from the seek_bar_view layout. Its seek bar
 * is handed to OpacitySeekListener, which applies and saves each change while the dialog is open.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import app.settings.OpacitySeekListener;
import app.settings.ProgressHolder;
import com.funk.browser.aio.allinone.social.pro.R;
import com.dralatra.webview.pro.activities.MainActivity;

/**
 * Opens a dialog with a seek bar starting at the activity's current opacityProgress.
 */
public class OpacityDialogListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpacityDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The holder is passed to the listener only because its constructor takes one; it carries
        // no state.
        ProgressHolder pg = new ProgressHolder();
        int preProgress = activity.opacityProgress;

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.seek_bar_view);
        // The window layout is set after setContentView so the dialog spans the screen width and
        // wraps its height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //adjusting seek bar
        SeekBar seekBar = dialog.findViewById(R.id.seekbar);

        // The progress is set before the listener is attached, so the starting value does not
        // trigger a preference write.
        seekBar.setProgress(preProgress);

        seekBar.setOnSeekBarChangeListener(new OpacitySeekListener(pg, activity));

        dialog.show();
    }

}
