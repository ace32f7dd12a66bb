/*
 * Application entry point that sets up storage, analytics, support chat, rewards and remote config
 * once per process, then fills its injected fields. onCreate fixes the order: the static instance
 * is set first, Realm and SDKs are initialised next, and injection happens after that. Last come
 * the first-launch bookkeeping, the compatibility hook for older OS versions and the global RxJava
 * error handler. The two dispatching injectors returned to the framework and the shared Realm all
 * come from AppInjector.inject, so they are null until that call has run.
 */
package com.melnevia;

import android.app.Activity;
import android.app.Service;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.appsflyer.AppsFlyerLib;
import com.facebook.stetho.Stetho;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.melnevia.analytics.appsflyer.AppsFlyerTracker;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.di2.AppInjector;
import com.melnevia.event.SystemEvent;
import com.melnevia.storage.realm.MelneviaRealmMigration;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.AesUtils;
import com.melnevia.util.LogUtils;
import com.melnevia.util.compat.LegacyOsCompat;
import com.melnevia.util.remoteconfig.RemoteConfigDefaults;
import com.tapjoy.Tapjoy;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import javax.inject.Inject;

import io.intercom.android.sdk.Intercom;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.realm.RealmConfiguration;
import io.realm.Realm;

import java.util.Hashtable;
import java.util.Locale;
import androidx.multidex.MultiDexApplication;
import com.google.firebase.FirebaseApp;
import dagger.android.AndroidInjector;
import io.reactivex.plugins.RxJavaPlugins;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class MelneviaApplication extends MultiDexApplication implements HasActivityInjector, HasServiceInjector {

    /**
     * Assigned at the start of onCreate and never cleared, so getInstance returns null only before
     * the process has created the application.
     */
    private static MelneviaApplication instance;

    /**
     * Package-private rather than private so the generated members injector can assign these
     * fields directly.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;

    @Inject
    Realm realm;

    public static MelneviaApplication getInstance() {
        return instance;
    }

    /**
     * Uses builder defaults only, so no fetch interval or timeout is overridden.
     */
    private FirebaseRemoteConfigSettings buildRemoteConfigSettings() {
        return new FirebaseRemoteConfigSettings.Builder()
            .build();
    }

    private void initAppsFlyer() {
        AppsFlyerLib.getInstance().setDebugLog(BuildConfig.DEBUG);
        // The key is stored encrypted in a string resource. If decryption throws, the error is
        // logged and an empty key is passed on, so startup continues.
        String appsFlyerKey;
        try {
            appsFlyerKey = AesUtils.decrypt(getString(R.string.apps_flyer_key));
        } catch (Exception e) {
            Timber.e(e, "Failed to decrypt AppsFlyer config.");
            appsFlyerKey = "";
        }
        // The attribution listener is registered before startTracking so it is in place when
        // tracking starts.
        AppsFlyerTracker.registerAttributionListener(this);
        AppsFlyerLib.getInstance().startTracking(this, appsFlyerKey);
    }

    private void initFirebase() {
        FirebaseApp.initializeApp(this);
    }

    private void initRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(buildRemoteConfigSettings());
        remoteConfig.setDefaultsAsync(RemoteConfigDefaults.DEFAULTS);
        remoteConfig.fetch();
        remoteConfig.activate();
    }

    private void initIntercom() {
        // Both values start empty, so if the first decrypt fails, neither is set. If only the
        // second fails, apiKey keeps its decrypted value and appId stays empty.
        String appId = "";
        String apiKey = "";
        try {
            apiKey = AesUtils.decrypt(getString(R.string.intercom_api_key));
            appId = AesUtils.decrypt(getString(R.string.intercom_app_id));
        } catch (Exception e) {
            Timber.e(e, "Failed to decrypt Intercom config.");
        }

        Timber.v("Intercom, appId = %s", appId);

        Intercom.initialize(this, apiKey, appId);
    }

    private void initDeviceLogging() {
        LogUtils.initLogging(this);

        LogUtils.logMessageWithArgs(
            MelneviaApplication.class,
            "Device system name: {}, Android OS version: {}, App version: {}, Code version: {} ",
            Build.MODEL,
            Build.VERSION.SDK_INT,
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE);
    }

    private void initRealm() {
        // Must run before AppInjector.inject, which supplies the realm field. Realm opened with
        // the default configuration use schema version 18, and older files go through
        // MelneviaRealmMigration.
        Realm.init(getApplicationContext());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
            .schemaVersion(18)
            .migration(new MelneviaRealmMigration())
            .build());
    }

    private void initTapjoy() {
        String tapJoyKey;
        try {
            tapJoyKey = AesUtils.decrypt(getString(R.string.tap_joy_key));
        } catch (Exception e) {
            Timber.e(e, "Failed to decrypt TapJoy config.");
            tapJoyKey = "";
        }

        Hashtable<String, Object> connectFlags = new Hashtable<>();
        // The flag value is passed as the string "true" or "false", not a Boolean, and follows
        // BuildConfig.DEBUG, which is false here.
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", BuildConfig.DEBUG ? "true" : "false");
        Tapjoy.connect(getApplicationContext(), tapJoyKey, connectFlags);
        Tapjoy.setDebugEnabled(BuildConfig.DEBUG);
    }

    private void setShouldCheckLostPhrends() {
        // Set to true on every process start, not only the first one.
        AppPrefs.putBoolean2(this, "PREF_SHOULD_CHECK_LOST_PHRENDS", true);
    }

    private void recordFirstOpenTime() {
        // The flag makes this a one-time action per install: once set, later launches return
        // before touching analytics.
        if (AppPrefs.getBoolean2(this, "PREF_IS_FIRST_OPEN_TIME_PROPERTY_SET")) {
            return;
        }

        AnalyticsHelper.setUserProperty(this,
            "custom_first_open_time",
            String.valueOf(System.currentTimeMillis() / 1000));
        AppPrefs.putBoolean2(this, "PREF_IS_FIRST_OPEN_TIME_PROPERTY_SET", true);
    }

    private void initLogging() {
        Timber.plant(new Timber.DebugTree());
        Stetho.initializeWithDefaults(this);
        WebView.setWebContentsDebuggingEnabled(true);
    }

    private void forceEnglishLocale() {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Overrides whatever locale the device reports on the application's Resources
        // configuration, so lookups made through them resolve against Locale.US.
        configuration.setLocale(Locale.US);
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    public Realm getRealm() { return realm;  }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        initRealm();
        initFirebase();
        initIntercom();
        initDeviceLogging();
        initAppsFlyer();
        initTapjoy();
        initRemoteConfig();
        forceEnglishLocale();

        AppInjector.inject(this);

        recordFirstOpenTime();
        setShouldCheckLostPhrends();

        // Q is API 29, so the compat hook installs only on API 28 and below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            LegacyOsCompat.install(this);
        }

        // Having any handler installed keeps RxJava from rethrowing undeliverable errors. Only
        // OnErrorNotImplementedException is logged, and every other error reaching here is dropped
        // without a trace.
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof OnErrorNotImplementedException) {
                Timber.e(e, "Error handler reported, OnErrorNotImplementedException");
            }
        });
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN means the app's UI has gone out of view. The event is posted as
        // sticky, so subscribers that register later still receive it.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            EventBus.getDefault().postSticky(new SystemEvent.SystemNoneEvent());
        }

        super.onTrimMemory(level);
    }
}
