/*
 * Application subclass that, at process start, loads the base-jni native library and publishes
 * itself as a static singleton. It then points the shared AppPreferences holders at the default
 * SharedPreferences and initializes the config and group-counter caches, notification channels,
 * crash reporting, theme and ads. It also registers for package install and removal broadcasts.
 * Last, it observes the process lifecycle so that ON_START and ON_STOP record in the tracking
 * preferences whether the app is in the foreground; those handlers depend on onCreate having set
 * mTrackingModel first.
 */
package com.teltebex.notif;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.teltebex.notif.receiver.AppInstallBroadcastReceiver;

import kotlin.jvm.internal.Intrinsics;

import app.cache.AppConfigCache;
import app.cache.GroupCounterCache;
import app.notif.viewmodel.AppPreferences;
import app.notif.viewmodel.EmptyHolder;
import app.notif.viewmodel.PreferencesHolder;
import app.notif.viewmodel.TrackingPrefs;

import com.teltebex.notif.util.NotifBindingAdapters;

public final class NotifTrackerApp extends Application implements LifecycleObserver {

    public static NotifTrackerApp instance;
    public static final NotifTrackerApp Companion = null;

    static {
        // Runs when the class is loaded, before onCreate, so the native getBase64CodeJNI is bound
        // before any caller can reach it; if the library cannot be loaded, loading the class
        // fails.
        System.loadLibrary("base-jni");
    }

    /**
     * Returns the instance set in onCreate. Called before that, it throws through
     * throwUninitializedPropertyAccessException, so the trailing throw null is never reached.
     */
    public static final NotifTrackerApp getInstance() {
        NotifTrackerApp notifTrackerApp = instance;
        if (notifTrackerApp != null) {
            return notifTrackerApp;
        }
        Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
        throw null;
    }

    /**
     * ProcessLifecycleOwner calls this when the whole process leaves the started state. It stores
     * is_app_in_fg as false with an asynchronous apply and clears the security-checked flag. If
     * mTrackingModel or its pref is still null, it throws instead of writing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onAppInBackGround() {
        TrackingPrefs trackingPrefs = AppPreferences.Companion.getInstance().mTrackingModel;
        if (trackingPrefs != null) {
            SharedPreferences prefs = trackingPrefs.pref;
            if (prefs != null) {
                prefs.edit().putBoolean("is_app_in_fg", false).apply();
                AppPreferences.Companion.getInstance().setSecurityChecked(false);
                return;
            }
            Intrinsics.checkNotNullParameter(null, "pref");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTrackingModel");
        throw null;
    }

    /**
     * Mirror of the ON_STOP handler: it marks is_app_in_fg true and sets the
     * need-check-service-running flag, and it throws under the same null conditions.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onAppInForeGround() {
        TrackingPrefs trackingPrefs = AppPreferences.Companion.getInstance().mTrackingModel;
        if (trackingPrefs != null) {
            SharedPreferences prefs = trackingPrefs.pref;
            if (prefs != null) {
                prefs.edit().putBoolean("is_app_in_fg", true).apply();
                AppPreferences.Companion.getInstance().setNeedCheckServiceRunning(true);
                return;
            }
            Intrinsics.checkNotNullParameter(null, "pref");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTrackingModel");
        throw null;
    }

    public final native String getBase64CodeJNI();

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance works for any code the later steps reach.
        instance = this;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "this.applicationContext");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkExpressionValueIsNotNull(defaultSharedPreferences, "PreferenceManager.getDef\u2026ltSharedPreferences(this)");
        AppPreferences appPreferences = AppPreferences.Companion.getInstance();
        applicationContext.getApplicationContext();
        // The three holders must be assigned before the observer is added at the end, because the
        // lifecycle handlers read mTrackingModel.
        appPreferences.mSettingsModel = new PreferencesHolder(applicationContext, defaultSharedPreferences);
        appPreferences.mAppConfigModel = new EmptyHolder();
        appPreferences.mTrackingModel = new TrackingPrefs(applicationContext, defaultSharedPreferences);
        AppConfigCache.INSTANCE.init(applicationContext);
        GroupCounterCache.INSTANCE.init(applicationContext);
        // Channels are created only when the helper reports that the platform supports them.
        if (NotifBindingAdapters.supportsNotificationChannels()) {
            NotifBindingAdapters.createNotificationChannel(this, getString(R.string.monitor_service_notif_channel_id), getString(R.string.monitor_service_notif_channel_name), getString(R.string.monitor_service_notif_channel_description), 3);
            NotifBindingAdapters.createNotificationChannel(this, getString(R.string.main_service_notif_channel_id), getString(R.string.main_service_notif_channel_name), getString(R.string.main_service_notif_channel_description), 3);
        }
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        NotifBindingAdapters.applyTheme(AppPreferences.Companion.getInstance().getThemeId());
        MobileAds.initialize(this, getString(R.string.app_add_id));
        AppInstallBroadcastReceiver appInstallBroadcastReceiver = new AppInstallBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        // PACKAGE_ADDED and PACKAGE_REMOVED broadcasts carry a package: data URI, and a filter
        // without this scheme would not match them.
        intentFilter.addDataScheme("package");
        registerReceiver(appInstallBroadcastReceiver, intentFilter);
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        Intrinsics.checkExpressionValueIsNotNull(owner, "ProcessLifecycleOwner.get()");
        // addObserver replays events up to the current process state at once, so ON_START can fire
        // inside this call; it must stay after the preference setup.
        owner.getLifecycle().addObserver(this);
    }
}
