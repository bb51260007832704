/*
 * At process start, onCreate builds a settings object with g2.d, fills its handler and flag
 * fields, and publishes it as g2.L. It then passes the manifest's project number and app id,
 * together with the two handlers, to g2.a. Next it sets the default HTTPS socket factory and
 * initializes Audience Network ads. Each of the three stages has its own try, so a failure is
 * printed and the next stage still runs.
 */
package com.dralatra.webview.pro.OneSignal;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.ads.TlsSocketFactory;

import com.facebook.ads.AudienceNetworkAds;

import e.c.g2;

import javax.net.ssl.HttpsURLConnection;

public class Notification extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        g2.h builder = g2.d(this);

        builder.c = new OpenedNotificationHandler();

        builder.b = new ReceivedNotificationHandler();
        g2.t displayType = g2.t.Notification;
        // notification display type
        builder.i = false;
        builder.j = displayType;

        builder.g = true;
        // keep the display type of the current settings when they ask for it
        if (g2.L.i) {
            builder.j = g2.L.j;
        }
        // This must come after the check above, which reads the previous g2.L; once this line
        // runs, g2.L.i is builder.i, which is false, so the old display type could never be kept.
        g2.L = builder;
        // The context is copied to a local and then cleared on the object now stored in g2.L, so
        // that field is null from here on.
        Context appContext = builder.a;
        builder.a = null;

        try {
            // If the manifest has no meta-data, metaData is null and getString throws; the
            // Throwable catch absorbs that and a missing package alike, and g2.a is then skipped.
            Bundle bundle = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String googleProjectNumber = bundle.getString("onesignal_google_project_number");
            // the stored project number carries a 4-character prefix
            if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                googleProjectNumber = googleProjectNumber.substring(4);
            // Since g2.L is builder here, b and c are the two handlers set above. The prefix is
            // stripped only when the value is longer than four characters: for example, "abcd1234"
            // becomes "1234", while null or short values pass through unchanged.
            g2.a(appContext, googleProjectNumber, bundle.getString("onesignal_app_id"), g2.L.b, g2.L.c);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }

        try{
            // Applies to HttpsURLConnection instances created after this call anywhere in the
            // process.
            HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory());
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            AudienceNetworkAds.initialize(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * This is a non-static inner class, so each instance keeps a reference to this Application.
     */
    public class OpenedNotificationHandler implements g2.s {
    }

    public class ReceivedNotificationHandler implements g2.r {
    }

}
