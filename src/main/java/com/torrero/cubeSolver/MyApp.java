/*
 * Sets up app-wide state when the process starts, before any activity runs.
 */
package com.torrero.cubeSolver;

import android.app.Application;

import app.cube.AppInitializer;
import com.google.android.gms.ads.MobileAds;
import settings.SettingsHolder;

/** The application: keeps the instance other code reads, sets up the settings and starts the ads SDK. */
public class MyApp extends Application {
    public static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before the ads SDK starts, so SettingsHolder.instance is already set for any later
        // caller.
        SettingsHolder.init(this);
        MobileAds.initialize(this, new AppInitializer());
    }
}
