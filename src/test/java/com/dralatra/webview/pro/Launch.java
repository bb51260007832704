/*
 * Boots the app the way a launcher would and prints what ends up on screen. It optionally takes
 * the network away first and turns the launch intent into an ACTION_VIEW of a given address. It
 * then starts each activity whose intent names a component, so a splash-to-main chain is followed
 * until an implicit intent or none is left. Finally it prints the last activity's class, the last
 * address its first WebView loaded, and the resource names of shown views.
 */
package com.dralatra.webview.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does (not part of the default test run):
 * mvn test -Dtest=Launch [-Durl=https://...] [-Doffline=true]
 * Robolectric creates the manifest's Application; the launcher activity is resolved from the
 * manifest, and each activity it starts is brought up in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("offline")) {
            Host.offline();
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String url = System.getProperty("url");
        // An empty -Durl is treated like no address at all, so the plain launcher intent is kept.
        if (url != null && !url.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(url));
        }
        Activity activity = start(intent);
        Intent next;
        // Implicit intents such as a chooser have no component and end the chain, because there is
        // no class to build.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            activity = start(next);
        }
        System.out.println("Activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        WebView webView = find(root, WebView.class);
        if (webView != null) {
            System.out.println("Web view address: " + shadowOf(webView).getLastLoadedUrl());
        }
        System.out.println("Controls shown:");
        printShown(activity, root);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Fails with ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first in child order, so the first match wins and the root itself is returned if it
     * already matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printShown(Activity activity, View view) {
        // isShown is false when any ancestor is hidden, so a hidden branch is skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Only ids in the app's own resource package (0x7f…) have entry names; NO_ID (-1),
        // framework ids and generated ids would make getResourceEntryName throw.
        if (view.getId() > 0x7f000000) {
            System.out.println("  " + activity.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printShown(activity, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
