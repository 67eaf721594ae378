/*
 * Sets up the app at startup. onCreate starts the Facebook ad SDK, Stetho, a greenDAO database,
 * the Retrofit client, toasts, logging and the Twitter SDK, then begins an asynchronous Firebase
 * Remote Config fetch. onCreate fills the static appContext and daoSession, and other code reads
 * them through the static getters. The fetch's completion handler copies server flags into
 * AdConfig's static fields. Code that reads AdConfig before the fetch completes, or after it
 * fails, therefore sees AdConfig's built-in defaults.
 */
package com.alteto.drama;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.stetho.Stetho;
import com.alteto.drama.greendao.DaoMaster;
import com.alteto.drama.greendao.DaoSession;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.Logger2;
import com.alteto.drama.widget.ToastUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.twitter.sdk.android.core.m;

public class App extends MultiDexApplication {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static FirebaseRemoteConfig remoteConfig;
    private static DaoSession daoSession;
    /**
     * Does not wait for the fetch: results reach AdConfig whenever the task completes, and an
     * exception thrown while setting up the request is only logged.
     */
    private void initRemoteConfig() {
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();
            remoteConfig.setConfigSettingsAsync(configSettings);
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            // A failed task leaves every AdConfig field as it was.
                            if (task.isSuccessful()) {
                                Logger2.logDebug("download remote config success!");
                                // getBoolean yields false for a key with no server or default
                                // value, so a missing key switches the feature off. For
                                // FBADENABLE, a missing key overrides AdConfig's default of true.
                                if (remoteConfig.getBoolean("RMTCONFIG_FORCE_UPDATE_V1")) {
                                    AdConfig.forceUpdateEnabled = true;
                                    Log.e("MyFirebaseMsgService", "RMTCONFIG_FORCE_UPDATE enabled!");
                                    // The URL is read only when the flag is on. When the flag is
                                    // off, forceUpdateUrl keeps whatever value it held, and the
                                    // same holds for the promote text and URL below.
                                    AdConfig.forceUpdateUrl = remoteConfig.getString("RMTCONFI_FORCE_UPDATE_URL");
                                } else {
                                    AdConfig.forceUpdateEnabled = false;
                                    Log.e("MyFirebaseMsgService", "RMTCONFIG_FORCE_UPDATE disenabled!");
                                }


                                if (remoteConfig.getBoolean("PROMOTE_ENABLE")) {
                                    AdConfig.promoteEnabled = true;
                                    Log.e("MyFirebaseMsgService", "PROMOTE_ENABLE_KEY enabled!");
                                    AdConfig.promoteUrl = remoteConfig.getString("PROMOTE_URL");
                                    AdConfig.promoteText = remoteConfig.getString("PROMOTE_STRING");
                                } else {
                                    AdConfig.promoteEnabled = false;
                                    Log.e("MyFirebaseMsgService", "PROMOTE_ENABLE_KEY disenabled!");
                                }


                                if (remoteConfig.getBoolean("ad_player_enable")) {
                                    AdConfig.adPlayerEnabled = true;
                                    Log.e("MyFirebaseMsgService", "AD_PLAYER_ENABLE enabled!");
                                } else {
                                    AdConfig.adPlayerEnabled = false;
                                    Log.e("MyFirebaseMsgService", "AD_PLAYER_ENABLE disenabled!");
                                }
                                if (remoteConfig.getBoolean("FBADENABLE")) {
                                    AdConfig.fbAdEnabled = true;
                                    Log.e("MyFirebaseMsgService", "FBADENABLE enabled!");
                                } else {
                                    AdConfig.fbAdEnabled = false;
                                    Log.e("MyFirebaseMsgService", "FBADENABLE disenabled!");
                                }


                                if (remoteConfig.getBoolean("ad_chabo_enable")) {
                                    AdConfig.adChaboEnabled = true;
                                    Log.e("MyFirebaseMsgService", "TEST_MODE_KEY enabled!");
                                } else {
                                    AdConfig.adChaboEnabled = false;
                                    Log.e("MyFirebaseMsgService", "TEST_MODE_KEY disenabled!");
                                }

                            } else Logger2.logError("download remote config fail!");
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                        Logger2.logDebug( "fetch remote config error!", e.getMessage());
                }
            });
        } catch (Exception e) {
            // Catches only synchronous failures while building or starting the request;
            // asynchronous failures arrive through onFailure instead.
            Logger2.logError( "_initRemoteConfig error!", e.getMessage());
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns null until onCreate has run initDatabase.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    private void initDatabase() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored rows are lost on upgrade.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(getApplicationContext(), "tv-db", null);
        // getWritableDatabase opens or creates the "tv-db" file synchronously on the calling
        // thread, which here is the main thread during startup.
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);           // init FB ads

        // Must be assigned before ToastUtils.init below, which receives this value, and before any
        // caller uses getAppContext.
        appContext = getApplicationContext();

        Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                        .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                        .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                        .build());
        // Runs synchronously, so getDaoSession returns a session once onCreate has returned.
        initDatabase();
        ApiClient.initRetrofit();
        ToastUtils.init(appContext);
        AudienceNetworkAds.initialize(this);
        // An adapter that logs nothing silences this Logger entirely.
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag("LogTAG").build()) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
        // initialize the Twitter SDK
        m.a(this);
        // Runs last; its completion listener fires later on the main thread, after onCreate has
        // returned.
        initRemoteConfig();
    }
}
