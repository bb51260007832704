/*
 * Checks the state left by Robolectric creating the manifest's Application before the test body
 * runs; no activity is started.
 */
package com.dralatra.webview.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.net.ssl.HttpsURLConnection;

import app.ads.TlsSocketFactory;
import e.c.g2;

/** Job 1: the manifest's Application sets up push, TLS and ads. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartSetsUpPushTlsAndAds() {
        // These values must already be in place after startup.
        assertEquals("00000000-0000-0000-0000-000000000000", g2.appId);
        assertEquals("000000000000", g2.projectNumber);
        // HTTPS connections made anywhere in the process get sockets from TlsSocketFactory.
        assertTrue(HttpsURLConnection.getDefaultSSLSocketFactory() instanceof TlsSocketFactory);
        // The Audience Network SDK must be initialised for the application context.
        assertTrue(AudienceNetworkAds.isInitialized(RuntimeEnvironment.getApplication()));
    }
}
