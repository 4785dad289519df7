/*
 * Sets up the process-wide pieces in a fixed order when Android creates the Application, before
 * any activity runs. It publishes itself to static holders that other code reads, builds the
 * single app component, and hands that component out through generatedComponent for view-model
 * lookup.
 */
package com.gz91.ai;

import com.tencent.mmkv.MMKV;

import unnamed.AppComponent;
import unnamed.AppUtils2;
import unnamed.ToastDisplay;
import unnamed.GeneratedComponentManager;

/**
 * The app's Application: named by the manifest; sets going what has joined the build.
 * At start: the key-value store (MMKV, first: everything below reads it), the toast helper's
 * application, and the app component, whose session is restored from MMKV here. The SDKs
 * (JPush, JVerification, JCollection, Bugly) are not started here: the first screen's consent
 * check (ConsentGate / PrivacyManager) starts them once consent is stored.
 */
public class Application extends android.app.Application implements GeneratedComponentManager {
    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        AppUtils2.application = this;
        unnamed.EdgeRouter.appContext = this;
        AppUtils2.toastDisplay = new ToastDisplay();
        // Built after the static holders above are set, so code run while the component is made
        // already finds them filled.
        component = new AppComponent(this);
        component.authSessionManager();
    }

    /** The app component (the view-model path finds it here). */
    @Override
    public Object generatedComponent() {
        return component;
    }
}
