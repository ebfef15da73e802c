package com.velritia.rrdcustomize.main.App;

import com.facebook.soloader.SoLoader;

/**
 * The app's Application under Robolectric, which picks it by name: SoLoader has no native
 * library folder there.
 */
public class TestMainApp extends MainApp {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
