/*
 * Screen shown while offline. Back opens the exit dialog instead of closing the screen. One button
 * opens Wi-Fi settings, and the other closes this screen with result 102 only when a network is
 * available.
 */
package com.dralatra.webview.pro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.funk.browser.aio.allinone.social.pro.R;
import com.dralatra.webview.pro.dialog.ExitFragmentDialog;

import app.settings.NetworkUtils;

public class NoInternateActivity extends AppCompatActivity {

    @BindView
    public TextView imgOpenSetting;
    @BindView
    public TextView imgRecheck;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open until the user chooses in
        // the dialog.
        FragmentManager manager = getSupportFragmentManager();
        new ExitFragmentDialog().show(manager, "Tag");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internate);
        // Binding must follow setContentView so that the IDs exist; before it, both button fields
        // are null.
        ButterKnife.bind(this);

        imgOpenSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });

        imgRecheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While offline, the tap does nothing and shows no message.
                if (NetworkUtils.isNetworkAvailable(NoInternateActivity.this)) {
                    Intent intent = new Intent();
                    intent.putExtra("TAG",true);
                    // A caller that started this screen for a result receives code 102 and the
                    // boolean extra "TAG" set to true.
                    setResult(102,intent);
                    finish();
                }
            }
        });
    }
}
