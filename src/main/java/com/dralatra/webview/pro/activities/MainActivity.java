/*
 * Runs a single full-screen WebView that loads the configured start page, or an http/https URL
 * from the launching intent, and routes link clicks, downloads, image uploads, location and
 * microphone prompts and full-screen video through the activity. onCreate binds the views, wires
 * the floating menu, copies the ad thresholds from string resources into Limits and restores the
 * saved opacity and menu side; setupWebView then installs the WebView clients and loads a page.
 * Permission and activity results come back through the request codes 100, 101 and 102 and read
 * the pending fields stored when each request was made. Taps counted in onTouch decide when
 * AdHelper shows banners and interstitials.
 */
package com.dralatra.webview.pro.activities;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.funk.browser.aio.allinone.social.pro.R;
import com.dralatra.archit.webview.DralaTraWebView;
import com.dralatra.webview.pro.dialog.ExitFragmentDialog;

import app.settings.Limits;
import app.settings.NetworkUtils;
import app.ui.listeners.BackClickListener;
import app.ui.listeners.HomeButtonListener;
import app.ui.listeners.OpacityDialogListener;
import app.ui.listeners.ReloadAnimationListener;
import app.ui.listeners.ReloadResetListener;
import app.ui.listeners.SwapToggleListener;

import ads.AdHelper;

import java.util.List;

/**
 * Acts as the WebView's touch listener for ad counting and as the listener of the menu rotate
 * animations.
 */
public class MainActivity extends AppCompatActivity implements View.OnTouchListener, Animation.AnimationListener {
    // hide system bars in immersive mode, for full-screen video
    private static final int IMMERSIVE_UI_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
    public static int bannerPlacementIndex;
    public static int interstitialPlacementIndex;
    public @BindView
    LinearLayout xLLNavigation;
    public @BindView
    RelativeLayout xRlMenu;
    public @BindView
    LinearLayout xll;
    public @BindView
    ImageButton xHome;
    public @BindView
    LinearLayout xBtnReload;
    public @BindView
    LinearLayout xLlAdViewTop;
    public @BindView
    ProgressBar xPbLoader, xPbWebLoader;
    public @BindView
    LinearLayout xHotrizontal;
    /**
     * Null until onCreate finds a network or request 102 returns; setBannerHidden, onTouch and
     * onPageFinished all use it, so it must be set before they run.
     */
    public LinearLayout adLayout;
    public @BindView
    ImageView xImg, xOpacity;
    public @BindView
    ImageButton xBack;
    public @BindView
    ImageView xReload, xSwap;
    public @BindView
    TextView reload;
    public @BindView
    LinearLayout xErrorView;
    public @BindView
    DralaTraWebView AdrWebView;
    public @BindView
    View top_view;
    /**
     * Toggled by the xll click and read by onAnimationEnd and setBannerHidden to decide which
     * views to show.
     */
    public boolean menuOpen;
    /**
     * Cleared by the first loadInPage call, so only the first intercepted link logs and forces the
     * web loader visible.
     */
    public boolean firstPageLoad;
    /**
     * Set the first time a link is clicked while offline; nothing in this class resets it.
     */
    public boolean noInternetShown;
    /**
     * One-shot flag: the first finished page hides the startup loader and sets up the banner area.
     */
    public boolean firstPageFinished;
    /**
     * Cleared by the back-key timer while it ticks, so back presses during those three seconds
     * open no exit dialog.
     */
    public boolean exitDialogEnabled;
    public boolean swapLayout;
    /**
     * These three flags form the interstitial schedule in onTouch: first threshold, then second
     * threshold, then a repeating threshold.
     */
    public boolean firstTimeClickPending;
    public boolean secondAdPending;
    public boolean everyTimeAdEnabled;
    /**
     * currentUrl is the page to reload after the offline screen; the two pending fields hold a
     * download while storage permission is requested.
     */
    public String currentUrl, pendingDownloadUrl, pendingDownloadName;
    public RotateAnimation rotateOpenAnimation, rotateCloseAnimation, rotateFullAnimation;
    /**
     * geoPermissionCallback, geoOrigin, audioRequest and fileUploadCallback hold WebView requests
     * that wait on a permission or chooser result.
     */
    public GeolocationPermissions.Callback geoPermissionCallback;
    public String geoOrigin;
    public PermissionRequest audioRequest;
    public ValueCallback<Uri[]> fileUploadCallback;
    /**
     * The two counters count finger-down events on the WebView and are reset by onTouch when an ad
     * is shown.
     */
    public int opacityProgress, bannerClickCount, fullScreenClickCount;

    /**
     * Initial state: menu closed, both first-page flags set, only the first interstitial stage
     * armed, and no URL known yet.
     */
    public MainActivity() {
        this.menuOpen = false;
        this.firstPageLoad = true;
        this.noInternetShown = false;
        this.firstPageFinished = true;
        this.exitDialogEnabled = true;
        this.swapLayout = false;
        this.firstTimeClickPending = true;
        this.secondAdPending = false;
        this.everyTimeAdEnabled = false;
        this.currentUrl = "";
        this.geoOrigin = "";
        this.opacityProgress = 10;
        this.bannerClickCount = 0;
        this.fullScreenClickCount = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        this.xPbLoader.setVisibility(View.VISIBLE);
        this.xHome.setOnClickListener(new HomeButtonListener(this));
        this.xBtnReload.setOnClickListener(new ReloadResetListener(this));
        this.xReload.setOnClickListener(new ReloadAnimationListener(this));
        this.xOpacity.setOnClickListener(new OpacityDialogListener(this));
        this.xBack.setOnClickListener(new BackClickListener(this));
        this.xSwap.setOnClickListener(new SwapToggleListener(this));
        // An optional URL passed by whoever started the activity.
        String str = getIntent().getStringExtra("openURL");
        // Anything not http or https is dropped, so for example a file: or javascript: extra falls
        // back to the start page.
        if (str != null && !isWebUri(Uri.parse(str))) {
            str = null;
        }
        // When online, the start page is loaded first and an extra URL then loads over it through
        // a second full setup call.
        if (NetworkUtils.isNetworkAvailable(this)) {
            setupWebView(getResources().getString(R.string.URL));
            if (str != null && !str.isEmpty()) {
                setupWebView(str);
            }
            this.xLlAdViewTop.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            this.adLayout = this.xLlAdViewTop;
            this.top_view.setVisibility(View.VISIBLE);
        } else {
            // When offline, the result for request 102 comes back in onActivityResult, which calls
            // setupWebView with currentUrl, already set just below.
            Intent noInternetIntent = new Intent(this, NoInternateActivity.class);
            noInternetIntent.putExtra("FROM_MAIN_SCREEN", true);
            startActivityForResult(noInternetIntent, 102);
        }
        // Each resource must hold a decimal integer; Integer.parseInt throws NumberFormatException
        // otherwise and onCreate fails.
        Limits.activeBannerPlatform = Integer.parseInt(getResources().getString(R.string.ACTIVE_BANNER_PLATFORM));
        Limits.activeFullScreenPlatform = Integer.parseInt(getResources().getString(R.string.ACTIVE_FULL_SCREEN_PLATFORM));
        Limits.bannerClicks = Integer.parseInt(getResources().getString(R.string.FB_BANNER_CLICKS));
        Limits.firstTimeShowClick = Integer.parseInt(getResources().getString(R.string.FIRST_TIME_SHOW_CLICK));
        Limits.secondTimeShowClick = Integer.parseInt(getResources().getString(R.string.SECOND_TIME_SHOW_CLICK));
        Limits.everyTimeShowClick = Integer.parseInt(getResources().getString(R.string.EVERY_TIME_SHOW_CLICK));
        // The intent URL wins over the start page, matching what was loaded above.
        this.currentUrl = getResources().getString(R.string.URL);
        if (str != null && !str.isEmpty()) {
            this.currentUrl = str;
        }
        // Rotations turn about the view's centre; fillAfter keeps the icon at the final angle, so
        // open leaves it at 90 degrees and close returns it to 0.
        this.rotateOpenAnimation = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.rotateCloseAnimation = new RotateAnimation(90.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.rotateOpenAnimation.setDuration(300);
        this.rotateOpenAnimation.setFillAfter(true);
        this.rotateCloseAnimation.setDuration(300);
        this.rotateCloseAnimation.setFillAfter(true);
        this.rotateFullAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.rotateFullAnimation.setDuration(300);
        this.rotateFullAnimation.setFillAfter(true);
        // Only open and close report to onAnimationEnd, which shows or hides the menu buttons once
        // the rotation ends; rotateFullAnimation is given no listener here.
        this.rotateOpenAnimation.setAnimationListener(this);
        this.rotateCloseAnimation.setAnimationListener(this);
        // menuOpen is flipped before the animation starts, so onAnimationEnd reads the new state.
        this.xll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.this.menuOpen) {
                    MainActivity.this.menuOpen = false;
                    MainActivity.this.xImg.startAnimation(MainActivity.this.rotateCloseAnimation);
                    return;
                }
                MainActivity.this.menuOpen = true;
                MainActivity.this.xImg.startAnimation(MainActivity.this.rotateOpenAnimation);
            }
        });
        // Both values come from default shared preferences; with no saved "swap" the menu sits on
        // the right, because alignNavigation(false) pins it there.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        float opacity = sharedPreferences.getFloat("opacity", 80.0f);
        this.xLLNavigation.setAlpha(opacity);
        this.xRlMenu.setAlpha(opacity);
        boolean swap = sharedPreferences.getBoolean("swap", false);
        this.swapLayout = swap;
        alignNavigation(swap);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only the first result is checked; on denial the stored geolocation callback is never
            // invoked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.geoPermissionCallback.invoke(this.geoOrigin, true, false);
                Toast.makeText(this, "make sure your device gps location is on.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, " Allow Location Permission", Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Replays the download stored by onDownloadStart into the public Downloads folder,
                // with a notification that stays after it completes.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.pendingDownloadUrl));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, this.pendingDownloadName);
                ((DownloadManager) getSystemService("download")).enqueue(request);
                Toast.makeText(this, "file downloading", Toast.LENGTH_LONG).show();
                // Cleared only after a successful enqueue; on denial the URL stays in the field.
                this.pendingDownloadUrl = "";
                return;
            }
            Toast.makeText(this, " Allow  permission to download file.", Toast.LENGTH_LONG).show();
        }
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Grants every resource the page asked for, not only audio.
                this.audioRequest.grant(this.audioRequest.getResources());
            } else {
                this.audioRequest.deny();
            }
        }
    }

    /**
     * Static entry that reruns the full WebView setup on the given activity before loading the
     * URL.
     */
    public static void openUrl(MainActivity mainActivity, String str) {
        mainActivity.setupWebView(str);
    }

    /**
     * Compares the scheme ignoring case; a URI without a scheme gives null, which matches neither,
     * so it returns false.
     */
    private static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void setupWebView(final String str) {
        System.out.println("## setWebView() method call");
        this.AdrWebView.getSettings().setJavaScriptEnabled(true);
        this.AdrWebView.getSettings().setLoadsImagesAutomatically(true);
        // These settings start the page zoomed out to its overview, with the zoom controls hidden.
        this.AdrWebView.setInitialScale(1);
        this.AdrWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        this.AdrWebView.getSettings().setLoadWithOverviewMode(true);
        this.AdrWebView.getSettings().setUseWideViewPort(true);
        this.AdrWebView.getSettings().setBuiltInZoomControls(false);
        this.AdrWebView.getSettings().setDisplayZoomControls(false);
        this.AdrWebView.getSettings().setDomStorageEnabled(true);
        this.AdrWebView.getSettings().setAllowFileAccess(true);
        this.AdrWebView.getSettings().setSavePassword(true);
        this.AdrWebView.getSettings().setAppCacheEnabled(true);
        this.AdrWebView.getSettings().setDomStorageEnabled(true);
        this.AdrWebView.getSettings().setGeolocationEnabled(true);
        this.AdrWebView.setWebChromeClient(new MyChrome());
        WebSettings settings = this.AdrWebView.getSettings();
        // Stores geolocation permission data in the app's private files directory.
        settings.setGeolocationDatabasePath(getFilesDir().getPath());
        this.AdrWebView.setVerticalScrollBarEnabled(false);
        this.AdrWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // URL and file name are stored before the permission check because the request 101
                // result needs them to restart the download.
                MainActivity.this.pendingDownloadUrl = url;
                // guessFileName builds the name from the Content-Disposition header, the URL and
                // the MIME type, e.g. a link ending in report.pdf gives report.pdf.
                MainActivity.this.pendingDownloadName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                MainActivity mainActivity = MainActivity.this;
                boolean granted;
                // Without storage permission this only asks for it with code 101; the download
                // itself then starts in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = new String[1];
                    granted = false;
                    permissions[0] = "android.permission.WRITE_EXTERNAL_STORAGE";
                    ActivityCompat.requestPermissions(mainActivity, permissions, 101);
                } else {
                    granted = true;
                }
                if (granted) {
                    // Same request as in the permission result: media-scanned, visible when
                    // complete, saved under public Downloads.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, MainActivity.this.pendingDownloadName);
                    ((DownloadManager) MainActivity.this.getSystemService("download")).enqueue(request);
                    Toast.makeText(MainActivity.this, "file downloading", Toast.LENGTH_LONG).show();
                }
            }
        });
        this.AdrWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                // Each navigation clears the error view and shows the thin page loader again.
                System.out.println("## onPageStarted URL : " + str);
                MainActivity.this.xErrorView.setVisibility(View.GONE);
                MainActivity.this.xPbWebLoader.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                    // Other schemes such as tel: or mailto: go to any app that handles
                    // ACTION_VIEW; a failure is only logged.
                    if (!str.startsWith("http")) {
                        try {
                            MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (str.contains("play.google.com/store")) {
                        // Store links open outside the app; if no activity takes the intent, the
                        // link loads in the WebView instead.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        try {
                            MainActivity.this.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            loadInPage(str);
                        }
                    } else if (str.contains("whatsapp")) {
                        // Scans all installed apps for the package name, ignoring case.
                        List<ApplicationInfo> installedApplications = MainActivity.this.getPackageManager().getInstalledApplications(0);
                        boolean installed = false;
                        for (int i = 0; i < installedApplications.size(); i++) {
                            if (installedApplications.get(i).packageName.equalsIgnoreCase("com.whatsapp")) {
                                installed = true;
                                break;
                            }
                        }
                        if (installed) {
                            Intent whatsappIntent;
                            // API links open as a view intent; any other link containing
                            // "whatsapp" only launches the app.
                            if (str.contains("api.whatsapp")) {
                                whatsappIntent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                                whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            } else {
                                whatsappIntent = MainActivity.this.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                            }
                            MainActivity.this.startActivity(whatsappIntent);
                        } else {
                            Toast.makeText(MainActivity.this, " Whatsapp App Not Installed.", Toast.LENGTH_LONG).show();
                        }
                    } else if (str.contains("amzn.to") && !str.contains("exampletag001")) {
                        loadInPage("https://www.amazon.in/ref=as_li_ss_tl?&linkCode=ll2&tag=exampletag001-21&linkId=YOUR_LINK_ID&language=en_IN");
                    } else {
                        loadInPage(str);
                    }
                } else {
                    // Offline, the no-internet screen opens at most once per instance, and the
                    // link is not loaded.
                    if (!MainActivity.this.noInternetShown) {
                        MainActivity.this.noInternetShown = true;
                        Intent noInternetIntent = new Intent(MainActivity.this, NoInternateActivity.class);
                        noInternetIntent.putExtra("FROM_MAIN_SCREEN", true);
                        MainActivity.this.startActivityForResult(noInternetIntent, 102);
                    }
                    return true;
                }
                return true;
            }

            public final void loadInPage(String str) {
                // Logs and shows the loader for the first intercepted link only; onPageStarted
                // shows it for later loads.
                if (MainActivity.this.firstPageLoad) {
                    System.out.println("## shouldOverrideUrlLoading URL : " + str);
                    MainActivity.this.firstPageLoad = false;
                    MainActivity.this.xPbWebLoader.setVisibility(View.VISIBLE);
                }
                MainActivity.this.AdrWebView.loadUrl(str);
                // currentUrl is updated before the page finishes; onPageFinished overwrites it
                // with the final URL after any redirects.
                MainActivity.this.currentUrl = str;
            }

            @Override
            public void onPageCommitVisible(WebView webView, String str) {
                System.out.println("## onPageCommitVisible URL : " + str);
                // Hides the loader as soon as the new page first paints, before all its resources
                // finish loading.
                MainActivity.this.xPbWebLoader.setVisibility(View.GONE);
                super.onPageCommitVisible(webView, str);
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                System.out.println("## onPageFinished URL = " + str);
                MainActivity.this.xPbWebLoader.setVisibility(View.GONE);
                // Clears any window full-screen flag and makes the WebView visible in case it was
                // hidden.
                MainActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                MainActivity.this.AdrWebView.setVisibility(View.VISIBLE);
                MainActivity.this.currentUrl = str;
                // First finished page only: hide the startup loader, then either hide the ad area
                // when the banner platform is "3" or show a banner in adLayout.
                if (MainActivity.this.firstPageFinished) {
                    MainActivity.this.firstPageFinished = false;
                    MainActivity.this.xPbLoader.setVisibility(View.GONE);
                    if (MainActivity.this.getResources().getString(R.string.ACTIVE_BANNER_PLATFORM).equals("3")) {
                        MainActivity.this.xLlAdViewTop.setVisibility(View.GONE);
                        MainActivity.this.top_view.setVisibility(View.GONE);
                    } else {
                        AdHelper.showBanner(MainActivity.this, MainActivity.this.adLayout);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                System.out.println("## Error123 : " + description);
                super.onReceivedError(webView, errorCode, description, failingUrl);
                MainActivity.this.xPbWebLoader.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                System.out.println("## Error : " + webResourceError.toString());
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                Log.d("WebError", webResourceError.toString());
                MainActivity.this.xPbWebLoader.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                System.out.println("## Error : " + sslError.toString());
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });
        // Clients are installed before loading, so the first page's callbacks reach them.
        this.AdrWebView.loadUrl(str);
        this.AdrWebView.setOnTouchListener(this);
    }

    @SuppressLint({"ObsoleteSdkInt"})
    public final void alignNavigation(boolean alignLeft) {
        RelativeLayout.LayoutParams navigationParams = (RelativeLayout.LayoutParams) this.xLLNavigation.getLayoutParams();
        RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) this.xRlMenu.getLayoutParams();
        if (alignLeft) {
            navigationParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            menuParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            if (Build.VERSION.SDK_INT > 17) {
                navigationParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                menuParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        } else {
            navigationParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            menuParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            if (Build.VERSION.SDK_INT > 17) {
                navigationParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                menuParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }
        // Setting the params again makes the views lay out with the changed rules.
        this.xLLNavigation.setLayoutParams(navigationParams);
        this.xRlMenu.setLayoutParams(menuParams);
    }

    /**
     * With the menu closed the whole xll container follows the banner and the method returns; with
     * it open, xll keeps its state and only the navigation bar and menu change. E.g. hidden true
     * and menu closed: adLayout and xll both become GONE.
     */
    public void setBannerHidden(boolean hidden) {
        int visibility = View.GONE;
        if (hidden) {
            this.adLayout.setVisibility(View.GONE);
            if (!this.menuOpen) {
                this.xll.setVisibility(View.GONE);
                return;
            }
        } else {
            visibility = View.VISIBLE;
            this.adLayout.setVisibility(View.VISIBLE);
            if (!this.menuOpen) {
                this.xll.setVisibility(visibility);
                return;
            }
        }
        this.xLLNavigation.setVisibility(visibility);
        this.xRlMenu.setVisibility(visibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of the image chooser from onShowFileChooser, on API 21 and up only.
        if (requestCode == 101 && Build.VERSION.SDK_INT >= 21) {
            Uri[] uriArr;
            if (resultCode == RESULT_OK) {
                if (this.fileUploadCallback == null) {
                    return;
                }
                // A null result intent answers with one empty Uri; an intent without data answers
                // null, which the WebView treats as no file.
                if (intent == null) {
                    uriArr = new Uri[]{Uri.parse("")};
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        uriArr = new Uri[]{Uri.parse(dataString)};
                    } else {
                        uriArr = null;
                    }
                }
            } else {
                uriArr = null;
            }
            // Every result is answered and the callback cleared, so each chooser request gets
            // exactly one value.
            this.fileUploadCallback.onReceiveValue(uriArr);
            this.fileUploadCallback = null;
        }
        // Return from the no-internet screen: reload the remembered page with a full setup and
        // restore the ad container.
        if (requestCode == 102) {
            setupWebView(this.currentUrl);
            this.adLayout = this.xLlAdViewTop;
            // BANNER_BOTTOM "0" shows the top ad area and hides the horizontal strip; any other
            // value shows the strip and paints top_view black.
            if (getResources().getString(R.string.BANNER_BOTTOM).equals("0")) {
                this.xLlAdViewTop.setVisibility(View.VISIBLE);
                this.top_view.setVisibility(View.VISIBLE);
                this.xHotrizontal.setVisibility(View.GONE);
                return;
            }
            this.top_view.setVisibility(View.VISIBLE);
            this.top_view.setBackgroundColor(Color.BLACK);
            this.xHotrizontal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int visibility = View.VISIBLE;
        if (this.menuOpen) {
            this.xReload.setVisibility(View.VISIBLE);
            this.xHome.setVisibility(View.VISIBLE);
            this.xSwap.setVisibility(View.VISIBLE);
        } else {
            this.xReload.setVisibility(View.INVISIBLE);
            this.xSwap.setVisibility(View.INVISIBLE);
            this.xHome.setVisibility(View.INVISIBLE);
            visibility = View.INVISIBLE;
        }
        this.xLLNavigation.setVisibility(visibility);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("##  onDestroy ");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() != KeyEvent.ACTION_DOWN) || keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (this.AdrWebView.canGoBack()) {
            this.AdrWebView.goBack();
        } else {
            // The timer's first tick runs later on the main thread, so the flag is still true
            // below and this press shows the dialog; ticks then keep it false for about three
            // seconds, and onFinish turns it back on.
            if (this.exitDialogEnabled) {
                final CountDownTimer exitTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onFinish() {
                        MainActivity.this.exitDialogEnabled = true;
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        MainActivity.this.exitDialogEnabled = false;
                    }
                };
                exitTimer.start();
            }
            if (this.exitDialogEnabled) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Shown only when no timer is running, so one exit dialog appears per three-second
                // window.
                new ExitFragmentDialog().show(fragmentManager, "Tag");
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("##  onPause");
        // The WebView is paused, then a task posted to the main thread resumes it, so it ends up
        // resumed once that task runs.
        this.AdrWebView.onPause();
        new Thread() {
            @Override
            public void run() {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.AdrWebView.onResume();
                    }
                });
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Uri data = getIntent().getData();
            if (data != null && isWebUri(data)) {
                this.currentUrl = String.valueOf(data);
                this.AdrWebView.loadUrl(data.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // counts taps on the page to decide when banner and full-screen ads are shown
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Only ACTION_DOWN events are counted; moves and ups are ignored.
        if (action == MotionEvent.ACTION_OUTSIDE || action != MotionEvent.ACTION_DOWN) {
            System.out.println("## Counting is Stop");
        } else {
            this.bannerClickCount++;
            System.out.println("##bannerClick " + this.bannerClickCount);
            // The banner counter resets only for platforms 1 and 2; for any other platform it
            // passes the limit and never matches again.
            if (this.bannerClickCount == Limits.bannerClicks) {
                int bannerPlatform = Limits.activeBannerPlatform;
                if (bannerPlatform == 1 || bannerPlatform == 2) {
                    this.bannerClickCount = 0;
                    AdHelper.showBanner(this, this.adLayout);
                }
            }
            this.fullScreenClickCount++;
            System.out.println("##fullScreenClicks " + this.fullScreenClickCount);
            // Trace with limits 3, 5 and 7: the 3rd tap shows the first ad and resets, 5 more taps
            // show the second, then every 7th tap shows another.
            if (this.fullScreenClickCount == Limits.firstTimeShowClick && this.firstTimeClickPending) {
                this.firstTimeClickPending = false;
                this.secondAdPending = true;
                this.fullScreenClickCount = 0;
                AdHelper.showInterstitial(this);
            } else if (this.fullScreenClickCount == Limits.secondTimeShowClick && this.secondAdPending) {
                this.secondAdPending = false;
                this.everyTimeAdEnabled = true;
                this.fullScreenClickCount = 0;
                AdHelper.showInterstitial(this);
            } else {
                if (this.fullScreenClickCount == Limits.everyTimeShowClick && this.everyTimeAdEnabled) {
                    AdHelper.showInterstitial(this);
                    this.fullScreenClickCount = 0;
                }
            }
        }
        // Returning false lets the WebView still handle each touch.
        return false;
    }

    /**
     * Chrome client holding full-screen video state: the added custom view, its callback, and the
     * orientation and system UI flags to restore when it closes.
     */
    public class MyChrome extends WebChromeClient {
        public PermissionRequest myrequest;
        public String url;
        public View mCustomView;
        public WebChromeClient.CustomViewCallback mCustomViewCallback;
        /**
         * Starts at 0, which equals SCREEN_ORIENTATION_LANDSCAPE, and is reused by
         * onShowCustomView on some sites as the orientation to request.
         */
        public int mOriginalOrientation;
        public int mOriginalSystemUiVisibility;
        public FrameLayout mFullscreenContainer;

        public MyChrome() {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // With no custom view shown the WebView uses its own default poster.
            if (this.mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(MainActivity.this.getApplicationContext().getResources(), R.attr.buttonBarPositiveButtonStyle);
        }

        @Override
        public void onHideCustomView() {
            // On pages whose URL contains these domains the banner is shown again, and the saved
            // orientation is set to landscape for the next full-screen entry.
            if (MainActivity.this.currentUrl.contains("youtube.com") || MainActivity.this.currentUrl.contains("instagram.com")) {
                new Thread() {
                    @Override
                    public void run() {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.setBannerHidden(false);
                            }
                        });
                    }
                }.start();
                ((FrameLayout) MainActivity.this.getWindow().getDecorView()).removeView(this.mCustomView);
                this.mCustomView = null;
                MainActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
                MainActivity.this.setRequestedOrientation(this.mOriginalOrientation);
                this.mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                ((FrameLayout) MainActivity.this.getWindow().getDecorView()).removeView(this.mCustomView);
                this.mCustomView = null;
                MainActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
                MainActivity.this.setRequestedOrientation(this.mOriginalOrientation);
            }
            // Tells the WebView the custom view is gone; it expects a non-null callback stored by
            // onShowCustomView.
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Progress runs from 0 to 100 and feeds the thin page loader directly.
            MainActivity.this.xPbWebLoader.setProgress(newProgress);
            this.url = webView.getUrl();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // The stored callback is answered in onActivityResult for code 101; returning true
            // makes the WebView wait for that answer.
            MainActivity.this.fileUploadCallback = valueCallback;
            Intent intent = new Intent();
            // Always asks for images, whatever types the page's file input accepts.
            intent.setType("image/*");
            intent.setAction("android.intent.action.PICK");
            MainActivity.this.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 101);
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            boolean granted = false;
            // With location permission the origin is allowed right away, not remembered; otherwise
            // the origin and callback wait for the code 100 result.
            if (ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
            } else {
                granted = true;
            }
            if (granted) {
                callback.invoke(origin, true, false);
                return;
            }
            MainActivity.this.geoOrigin = origin;
            MainActivity.this.geoPermissionCallback = callback;
        }

        @Override
        public void onShowCustomView(final View view, final WebChromeClient.CustomViewCallback customViewCallback) {
            // Other sites: a second show while a view is attached hides instead; otherwise the
            // current flags and orientation are saved, the view covers the decor view and the bars
            // are hidden.
            if (!MainActivity.this.currentUrl.contains("youtube.com") && !MainActivity.this.currentUrl.contains("instagram.com")) {
                if (this.mCustomView != null) {
                    onHideCustomView();
                    return;
                }
                this.mCustomView = view;
                this.mOriginalSystemUiVisibility = MainActivity.this.getWindow().getDecorView().getSystemUiVisibility();
                this.mOriginalOrientation = MainActivity.this.getRequestedOrientation();
                this.mCustomViewCallback = customViewCallback;
                ((FrameLayout) MainActivity.this.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                MainActivity.this.getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_UI_FLAGS);
            } else {
                // Hides the banner first, on the main thread; on a toggle-off call
                // onHideCustomView then posts the banner back.
                new Thread() {
                    @Override
                    public void run() {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.setBannerHidden(true);
                            }
                        });
                    }

                }.start();
                // Instagram pages get portrait; on other listed pages the field still holds
                // landscape from the last hide or its starting value 0.
                if (MainActivity.this.currentUrl.contains("https://www.instagram.com/")) {
                    this.mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }
                if (this.mCustomView != null) {
                    onHideCustomView();
                    return;
                }
                this.mCustomView = view;
                this.mOriginalSystemUiVisibility = MainActivity.this.getWindow().getDecorView().getSystemUiVisibility();
                // The saved value is applied as the requested orientation, and portrait is stored
                // as the value onHideCustomView restores.
                MainActivity.this.setRequestedOrientation(this.mOriginalOrientation);
                this.mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                this.mCustomViewCallback = customViewCallback;
                ((FrameLayout) MainActivity.this.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                MainActivity.this.getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_UI_FLAGS);
            }
        }

        @Override
        @SuppressLint({"NewApi"})
        public void onPermissionRequest(PermissionRequest permissionRequest) {
            this.myrequest = permissionRequest;
            // Only the first requested resource is checked; a request that is not audio capture is
            // neither granted nor denied here.
            if (permissionRequest.getResources().length > 0) {
                boolean granted = false;
                if (permissionRequest.getResources()[0].contains("AUDIO_CAPTURE")) {
                    // Without microphone permission the request waits in audioRequest for the code
                    // 102 result; otherwise all its resources are granted now.
                    if (ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                        MainActivity.this.audioRequest = permissionRequest;
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{"android.permission.RECORD_AUDIO"}, 102);
                    } else {
                        granted = true;
                    }
                    if (granted) {
                        this.myrequest.grant(permissionRequest.getResources());
                    }
                }
            }
        }
    }
}
