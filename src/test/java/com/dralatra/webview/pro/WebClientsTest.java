/*
 * Starts MainActivity under Robolectric, takes the WebViewClient, WebChromeClient and
 * DownloadListener from what web(activity) returns, and calls their callbacks directly as a page
 * would. Each test then reads what the activity did through Robolectric shadows: started intents,
 * permission requests and their request codes, toasts, DownloadManager requests and view state.
 * Permission flows are finished by calling onRequestPermissionsResult by hand with the request
 * code the client asked with. This ties each job to a fixed code: 100 for location, 101 for
 * storage, 102 for the microphone.
 */
package com.dralatra.webview.pro;

import static com.dralatra.webview.pro.Host.offline;
import static com.dralatra.webview.pro.Host.start;
import static com.dralatra.webview.pro.Host.waitFor;
import static com.dralatra.webview.pro.Host.web;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralatra.webview.pro.activities.MainActivity;
import com.dralatra.webview.pro.activities.NoInternateActivity;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs driven through the WebViewClient, WebChromeClient and DownloadListener that setupWebView installs. */
@RunWith(RobolectricTestRunner.class)
public class WebClientsTest {

    @Test
    public void linksAreRoutedByKind() {
        MainActivity activity = start();
        WebViewClient client = web(activity).getWebViewClient();
        WebView view = activity.AdrWebView;

        // A mailto link must be consumed (true) and passed on as a plain ACTION_VIEW intent
        // carrying the unchanged address.
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:someone@example.org"));
        // getNextStartedActivity removes the intent it returns, so each later read sees only what
        // the following link started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("mailto:someone@example.org", started.getDataString());

        client.shouldOverrideUrlLoading(view, "https://play.google.com/store/apps/details?id=x");
        started = shadowOf(activity).getNextStartedActivity();
        // The equality needs exactly these three flags, with none extra.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, started.getFlags());

        client.shouldOverrideUrlLoading(view, "https://api.whatsapp.com/send?phone=1");
        // With no com.whatsapp package installed, nothing starts and only a toast appears; its
        // leading space is part of the expected text.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(" Whatsapp App Not Installed.", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // Installing a fake WhatsApp package through the shadow package manager sends the same
        // link down the launch branch instead.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        client.shouldOverrideUrlLoading(view, "https://api.whatsapp.com/send?phone=1");
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://api.whatsapp.com/send?phone=1", started.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());

        // Amazon short links stay in the web view, loaded with a tag parameter added to the URL.
        client.shouldOverrideUrlLoading(view, "https://amzn.to/abc");
        assertTrue(web(activity).getLastLoadedUrl().contains("tag=exampletag001-21"));
        // An ordinary link loads in the same view and also becomes the activity's currentUrl.
        client.shouldOverrideUrlLoading(view, "https://example.org/next");
        assertEquals("https://example.org/next", web(activity).getLastLoadedUrl());
        assertEquals("https://example.org/next", activity.currentUrl);
    }

    @Test
    public void offlineLinkOpensNoInternetScreenOnce() {
        MainActivity activity = start();
        offline();
        WebViewClient client = web(activity).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(activity.AdrWebView, "https://example.org/next"));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NoInternateActivity.class.getName(), started.intent.getComponent().getClassName());
        // The no-internet screen is started for a result with code 102, which is separate from the
        // 102 used for the microphone permission.
        assertEquals(102, started.requestCode);
        // A second offline link must not start that screen again.
        client.shouldOverrideUrlLoading(activity.AdrWebView, "https://example.org/next");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void pageEventsToggleLoadersAndFirstFinishShowsBanner() {
        MainActivity activity = start();
        WebViewClient client = web(activity).getWebViewClient();
        // The error view is made visible first so that onPageStarted hiding it can be seen.
        activity.xErrorView.setVisibility(View.VISIBLE);
        client.onPageStarted(activity.AdrWebView, "https://www.example.com/", null);
        assertEquals(View.GONE, activity.xErrorView.getVisibility());
        assertEquals(View.VISIBLE, activity.xPbWebLoader.getVisibility());
        // A load error must also hide the page loader that onPageStarted showed.
        client.onReceivedError(activity.AdrWebView, -2, "host lookup", "https://www.example.com/");
        assertEquals(View.GONE, activity.xPbWebLoader.getVisibility());

        client.onPageFinished(activity.AdrWebView, "https://www.example.com/");
        assertEquals(View.GONE, activity.xPbLoader.getVisibility());
        // The first finished page puts a banner with placement BANNER_PLACEMENT_1 at index 0 of
        // the top ad layout.
        AdView banner = (AdView) activity.xLlAdViewTop.getChildAt(0);
        assertEquals("BANNER_PLACEMENT_1", banner.getPlacementId());
        // A second finish must keep the same AdView, so the banner is built once, not once per
        // page.
        client.onPageFinished(activity.AdrWebView, "https://www.example.com/");
        assertSame(banner, activity.xLlAdViewTop.getChildAt(0));
    }

    @Test
    public void downloadIsEnqueuedWhenStorageIsAllowed() {
        MainActivity activity = start();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        web(activity).getDownloadListener().onDownloadStart("https://example.org/a.pdf", "agent", "", "application/pdf", 10);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The request's destination must end in a.pdf, the file name in the URL.
        assertEquals("a.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getLastPathSegment());
        assertEquals("file downloading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadAsksForStorageThenEnqueuesOrRefuses() {
        MainActivity activity = start();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without storage permission the listener only asks, with code 101, and enqueues nothing.
        web(activity).getDownloadListener().onDownloadStart("https://example.org/a.pdf", "agent", "", "application/pdf", 10);
        assertEquals(0, shadowOf(downloads).getRequestCount());
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);

        // A granted result must finish the earlier download, so its URL is kept until the result
        // arrives.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // A denial adds no request, leaving the count at 1 from the grant above, and shows a
        // toast.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(" Allow  permission to download file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileChooserPassesPickedImageOrNull() {
        MainActivity activity = start();
        WebChromeClient chrome = web(activity).getWebChromeClient();
        List<Uri[]> received = new ArrayList<>();
        // True tells WebView the chooser is handled; received::add collects each value passed to
        // the page's callback.
        assertTrue(chrome.onShowFileChooser(activity.AdrWebView, received::add, null));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Code 101 here is an activity result, separate from the 101 of the storage permission.
        assertEquals(101, started.requestCode);
        Intent pick = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // receiveResult returns the result under the code the intent was started with.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://images/7")));
        assertArrayEquals(new Uri[]{Uri.parse("content://images/7")}, received.get(0));
        chrome.onShowFileChooser(activity.AdrWebView, received::add, null);
        // A cancelled pick must still answer the callback, with null, so the page is not left
        // waiting for a file.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(received.get(1));
    }

    @Test
    public void locationIsAllowedAtOnceOrAfterThePermissionIsGranted() {
        MainActivity activity = start();
        WebChromeClient chrome = web(activity).getWebChromeClient();
        List<String> allowed = new ArrayList<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> allowed.add(origin + allow);

        chrome.onGeolocationPermissionsShowPrompt("https://maps.example.org", callback);
        // Without the permission the prompt goes unanswered for now, and the app asks with code
        // 100.
        assertTrue(allowed.isEmpty());
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(" Allow Location Permission", ShadowToast.getTextOfLatestToast());
        assertTrue(allowed.isEmpty());
        // The grant answers the saved callback with allow true for the first origin, then shows a
        // reminder to turn GPS on.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("[https://maps.example.orgtrue]", allowed.toString());
        assertEquals("make sure your device gps location is on.", ShadowToast.getTextOfLatestToast());

        // Once fine location is held, a new origin is allowed at once with no further request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        chrome.onGeolocationPermissionsShowPrompt("https://other.example.org", callback);
        assertEquals("https://other.example.orgtrue", allowed.get(1));
    }

    @Test
    public void microphoneIsGrantedOnlyWhenTheAppHoldsIt() {
        MainActivity activity = start();
        WebChromeClient chrome = web(activity).getWebChromeClient();
        AudioRequest request = new AudioRequest();
        chrome.onPermissionRequest(request);
        assertFalse(request.granted);
        // The requested audio-capture resource is asked for as RECORD_AUDIO before anything is
        // granted.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(request.granted);

        // With RECORD_AUDIO already held, the request is granted inside onPermissionRequest
        // itself.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioRequest held = new AudioRequest();
        chrome.onPermissionRequest(held);
        assertTrue(held.granted);
    }

    @Test
    public void fullScreenVideoCoversWindowAndIsRestored() {
        MainActivity activity = start();
        WebChromeClient chrome = web(activity).getWebChromeClient();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View video = new View(activity);
        boolean[] hidden = {false};
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(decor, video.getParent());
        assertEquals(3846, decor.getSystemUiVisibility());
        // Hiding must detach the view, run the callback from onShowCustomView and reset the system
        // UI flags to 0.
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(hidden[0]);
        assertEquals(0, decor.getSystemUiVisibility());
    }

    @Test
    public void fullScreenVideoOnYoutubeHidesAndReturnsBannerArea() throws InterruptedException {
        MainActivity activity = start();
        WebChromeClient chrome = web(activity).getWebChromeClient();
        // currentUrl is set by hand so the client treats the page as YouTube without loading it.
        activity.currentUrl = "https://m.youtube.com/watch?v=1";
        chrome.onShowCustomView(new View(activity), () -> { });
        // The ad area is polled through waitFor rather than read at once, since the change may
        // land after onShowCustomView returns.
        assertTrue(waitFor(() -> activity.adLayout.getVisibility() == View.GONE));
        chrome.onHideCustomView();
        assertTrue(waitFor(() -> activity.adLayout.getVisibility() == View.VISIBLE));
    }

    /**
     * A fake request for a fixed origin that only records whether grant was called; deny does
     * nothing, so granted stays false on refusal.
     */
    private static final class AudioRequest extends PermissionRequest {
        boolean granted;

        @Override
        public Uri getOrigin() {
            return Uri.parse("https://talk.example.org");
        }

        @Override
        public String[] getResources() {
            return new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE};
        }

        @Override
        public void grant(String[] resources) {
            granted = true;
        }

        @Override
        public void deny() {
        }
    }
}
