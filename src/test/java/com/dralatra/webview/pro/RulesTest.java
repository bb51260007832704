/*
 * Tests three rules that the other tests rely on. NetworkUtils counts only a Wi-Fi or cellular
 * transport as online. View binding failures name the field and, when a view has the wrong type,
 * the expected type. One click blocks clicks on every debounced view until a posted reset runs on
 * the main looper. Network state is set through the ConnectivityManager shadow; the debounce check
 * uses views on a started activity.
 */
package com.dralatra.webview.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatra.webview.pro.activities.NoInternateActivity;
import com.dralatra.webview.pro.activities.NoInternateActivity_ViewBinding;
import com.funk.browser.aio.allinone.social.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.settings.NetworkUtils;
import butterknife.internal.DebouncingOnClickListener;

/** Rules the jobs rest on: what counts as online, view binding errors, the shared click debounce. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * The application context, whose connectivity service the shadows change.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gives the active network capabilities with at most one transport (none for null), then asks
     * NetworkUtils.
     */
    private boolean onlineWith(Integer transport) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (transport != null) {
            shadowOf(capabilities).addTransportType(transport);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        return NetworkUtils.isNetworkAvailable(context);
    }

    @Test
    public void onlyWifiOrCellularCountAsOnline() {
        assertTrue(onlineWith(NetworkCapabilities.TRANSPORT_WIFI));
        assertTrue(onlineWith(NetworkCapabilities.TRANSPORT_CELLULAR));
        // Ethernet alone does not count as online, nor does a network with no transport.
        assertFalse(onlineWith(NetworkCapabilities.TRANSPORT_ETHERNET));
        assertFalse(onlineWith(null));
        Host.offline();
        // With no active network info at all the answer is also false.
        assertFalse(NetworkUtils.isNetworkAvailable(context));
    }

    @Test
    public void bindingErrorsNameTheField() {
        FrameLayout root = new FrameLayout(context);
        try {
            // An empty root has no imgOpenSetting, so binding fails and the message names the
            // field.
            new NoInternateActivity_ViewBinding(new NoInternateActivity(), root);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("field 'imgOpenSetting'"));
        }
        ImageView wrong = new ImageView(context);
        wrong.setId(R.id.imgOpenSetting);
        root.addView(wrong);
        try {
            // A view with the right id but an ImageView type also fails, naming the field and the
            // expected TextView type.
            new NoInternateActivity_ViewBinding(new NoInternateActivity(), root);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("field 'imgOpenSetting'"));
            assertTrue(e.getMessage().contains("TextView"));
        }
    }

    @Test
    public void secondClickOnAnyViewIsDroppedUntilTheResetRuns() {
        // An array so the anonymous listeners can change the count.
        int[] clicks = {0};
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clicks[0]++;
            }
        };
        // The views are placed in a started activity, so posts made from them reach the main
        // looper.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout content = new LinearLayout(screen);
        View first = new TextView(screen);
        View second = new TextView(screen);
        content.addView(first);
        content.addView(second);
        screen.setContentView(content);
        first.setOnClickListener(listener);
        second.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clicks[0] += 10;
            }
        });
        first.performClick();
        // This click on a different view is dropped too: the block is shared by all debounced
        // listeners.
        second.performClick();
        first.performClick();
        // Only the first click counted: 1.
        assertEquals(1, clicks[0]);
        shadowOf(Looper.getMainLooper()).idle();
        second.performClick();
        // After the reset runs, the other view's click adds 10: 1 + 10 = 11.
        assertEquals(11, clicks[0]);
        // Runs the reset this click posted, so later tests do not start with clicks blocked.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
