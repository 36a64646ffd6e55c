package app.ui;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.RemoteException;
import android.support.v4.media.session.LooperHandlers;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.R;

import com.google.android.gms.internal.ads.Et;
import com.google.android.gms.internal.ads.R7;
import com.google.android.gms.internal.ads.Sa;
import com.google.android.gms.internal.ads.p8;

import actions.DelayedAction;
import ads.BannerSize;
import ads.BannerView;
import ads.BannerViewBase;
import adsclient.AdsRuntime;
import adsclient.InitTask;
import adsclient.MobileAdsSettingManager;
import adsclient.SettingsCallback;
import adsutil.AdConstants;
import adsutil.AdExecutors;
import adsutil.AdLog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Places and sizes the banner ad and starts ads SDK initialization when the resource flag allows
 * it.
 */
public final class AdBannerSetup implements Runnable {
    public final MainActivity activity;
    public final float width;
    public final float height;
    public final BannerView adView;
    public final int adWidth;
    public final SharedPreferences preferences;

    public AdBannerSetup(
        MainActivity mainActivity,
        float width,
        float height,
        BannerView adView,
        int adWidth,
        SharedPreferences sharedPreferences) {
        this.activity = mainActivity;
        this.width = width;
        this.height = height;
        this.adView = adView;
        this.adWidth = adWidth;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        float width = this.width;
        float height = this.height;
        BannerViewBase adView = this.adView;
        int adWidth = this.adWidth;
        SharedPreferences sharedPreferences = this.preferences;
        
        int sharedValue = MainActivity.sharedValue;
        
        boolean isEnabled = Intrinsics.areEqual(mainActivity.getResources().getString(R.string.advertisement_enabled), "true");
        // Result discarded; only isEnabled drives the branch.
        Intrinsics.areEqual(mainActivity.getResources().getString(R.string.advertisement_enabled), "false");
        
        // Ads show only when the resource string is exactly "true" and the larger of width and
        // height is over 500.
        if (isEnabled && Math.max(width, height) > 500.0f) {
            adView.setAdUnitId(mainActivity.getResources().getString(R.string.ad_id));
            BannerSize standardSize = BannerSize.STANDARD;
            Et adClient = AdConstants.instance;
            // Uses the application context resources when they exist, or the activity's otherwise.
            Resources resources = (mainActivity.getApplicationContext() != null ? mainActivity.getApplicationContext() : mainActivity).getResources();
            int screenHeightDp;
            DisplayMetrics displayMetrics;
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                // A value of -1 marks missing display metrics and selects the fallback size.
                screenHeightDp = -1;
            }
            BannerSize adSize;
            if (screenHeightDp == -1) {
                adSize = BannerSize.FALLBACK;
            } else {
                // Height follows the width, capped at 15% of the screen height (max 90) and at least 50.
                int min = Math.min(90, Math.round(screenHeightDp * 0.15f));
                // Example: adWidth 360 on a 640dp-high screen gives round(360/320*50) = 56 and a
                // cap of min(90, 96) = 90, so the height is 56. Width 800 gives 99, capped to 90.
                int bannerHeight = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0f * 90.0f)
                        : adWidth > 632 ? 81
                        : adWidth > 526 ? Math.round(adWidth / 468.0f * 60.0f)
                        : adWidth > 432 ? 68 : Math.round(adWidth / 320.0f * 50.0f), min),
                        50);
                adSize = new BannerSize(adWidth, bannerHeight);
            }
            // Set on both the fallback and the computed size.
            adSize.adaptive = true;
            adView.setAdSize(adSize);
            
            LinearLayout layout = (LinearLayout) mainActivity.findViewById(R.id.ad_view);
            layout.addView(adView);
            InitializationListener listener = new InitializationListener();
            MobileAdsSettingManager adsSettingManager = MobileAdsSettingManager.getInstance();
            Object lock = adsSettingManager.lock;
            initialization: {
                synchronized (lock) {
                    // Under the lock only the first caller starts initialization; later callers
                    // queue their listener while it runs, or get notified at once when it has
                    // finished.
                    if (adsSettingManager.initializing) {
                        adsSettingManager.listeners.add(listener);
                        break initialization;
                    }
                    if (adsSettingManager.initialized) {
                        adsSettingManager.notifyListeners();
                        break initialization;
                    }
                    adsSettingManager.initializing = true;
                    adsSettingManager.listeners.add(listener);
                }
                // Settings loading and the choice of init thread happen outside the first lock but
                // under serviceLock.
                synchronized (adsSettingManager.serviceLock) {
                    try {
                        adsSettingManager.loadSettings(mainActivity);
                        adsSettingManager.service.setInitCallback(new SettingsCallback(0, adsSettingManager));
                        adsSettingManager.service.setConfigurationListener(new Sa());
                        adsSettingManager.settings.getClass();
                        adsSettingManager.settings.getClass();
                    } catch (RemoteException e) {
                        AdLog.error("MobileAdsSettingManager initialization failed", e);
                    }
                    R7.a(mainActivity);
                    if (((Boolean) p8.a.s()).booleanValue() && ((Boolean) AdsRuntime.settings.flags.get(R7.Wa)).booleanValue()) {
                        AdLog.debug("Initializing on bg thread");
                        AdExecutors.backgroundExecutor.execute(new InitTask(adsSettingManager, mainActivity, 0));
                    } else if (((Boolean) p8.b.s()).booleanValue() && ((Boolean) AdsRuntime.settings.flags.get(R7.Wa)).booleanValue()) {
                        AdExecutors.workerExecutor.execute(new InitTask(adsSettingManager, mainActivity, 1));
                    } else {
                        AdLog.debug("Initializing on calling thread");
                        adsSettingManager.initializeOnCallingThread(mainActivity);
                    }
                }
            }
            // Posted to the main looper so it runs after the current work, with the view already
            // added to the layout.
            LooperHandlers.forLooper(mainActivity.getMainLooper()).post(new DelayedAction(4, adView));
            adView.setAdListener(new AdListenerCallback(0, adView, sharedPreferences));
        }
    }
}
