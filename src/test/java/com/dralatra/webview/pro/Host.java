package com.dralatra.webview.pro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dralatra.webview.pro.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.BooleanSupplier;

/** What the tests do as Android would: start the main screen, take the network away, wait for UI posts. */
final class Host {

    private Host() {
    }

    static MainActivity start() {
        // setup() takes the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static ShadowWebView web(MainActivity activity) {
        return shadowOf(activity.AdrWebView);
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is what the app's online check reads as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs main-thread tasks until the condition holds; the app posts some from its own threads. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 10 ms, about 2 seconds; the sleep gives the app's own threads time
        // to post.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns false on timeout rather than throwing, so the caller's assertion reports the
        // failure.
        return condition.getAsBoolean();
    }
}
