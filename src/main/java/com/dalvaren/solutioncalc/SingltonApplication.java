package com.dalvaren.solutioncalc;

import android.app.Application;

/**
 * The application named in the manifest. Every screen reaches it through getInstance(), and it
 * holds the app-wide Theme.
 */
public class SingltonApplication extends Application {
    private static SingltonApplication instance;
    public Theme theme;

    public static SingltonApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the Theme is built, because Theme's constructor calls getInstance().
        instance = this;
        theme = Theme.GetInstanse();
    }
}
