/*
 * Exit dialog shown when back is pressed on the offline screen. onCreateDialog makes a bare,
 * transparent, title-less window, and onCreateView inflates dialog_alert into it and binds the
 * views. Moving the rating bar opens the store page, and the three buttons share, cancel or close
 * the app through onViewClicked.
 */
package com.dralatra.webview.pro.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.funk.browser.aio.allinone.social.pro.R;

public class ExitFragmentDialog extends DialogFragment {
    @BindView
    public RatingBar ratingBar;

    @OnClick
    public void onViewClicked(View view) {
        // Any ID without a case here falls through the switch and leaves the dialog open.
        switch (view.getId()) {

            case R.id.txt_share:
                Context context = getActivity();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                // For a package "a.b", the shared text is the store URL ending in "?id=a.b"
                // followed by two newlines.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\n");
                // The chooser makes the system show the app picker every time, even when a default
                // share target is set.
                context.startActivity(Intent.createChooser(sharingIntent, "choose one"));
                dismiss();
                return;
            case R.id.txt_no:
                dismiss();
                return;
            case R.id.txt_yes:
                // Runs finishAffinity on the host before the dialog is dismissed, so the context is
                // still attached.
                ActivityCompat.finishAffinity(getActivity());
                dismiss();
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert, container, false);
        ButterKnife.bind(this, view);
        // The listener ignores both rating and fromUser, so any change, at any star count and
        // including programmatic ones, opens the same page.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Context context = getActivity();
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the opened screen out of history, and NEW_DOCUMENT with
                // MULTIPLE_TASK starts it in a new task on each change.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // When no app handles the https URL, the code retries with an http URL that has no
                // hl parameter; a second ActivityNotFoundException is not caught.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // DialogFragment replaces this empty content with the view returned by onCreateView, so it
        // only holds the window until then.
        RelativeLayout rootLayout = new RelativeLayout(getActivity());
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        Dialog settingsDialog = new Dialog(getActivity());
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setContentView(rootLayout);
        // The transparent background removes the default window frame, so only the inflated
        // layout's own drawing shows.
        settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Sizes the window to its content instead of the default dialog width.
        settingsDialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        return settingsDialog;
    }

}
