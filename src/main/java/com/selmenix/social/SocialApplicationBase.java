/*
 * An Application base that creates the app-wide AppComponent through ApplicationComponentManager
 * and injects the App subclass during onCreate. generatedComponent() delegates to the manager, and
 * the manager obtains the component from the ComponentSupplier given here.
 */
package com.selmenix.social;

import analytics.AnalyticsModule;

import android.app.Application;

import appcontext.AppContextHolder;

import publicprofile.ConfigModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import features.FeatureModule;

import generated.GeneratedComponentManagerHolder;

import network.NetworkModule;

import app.provider.PrefsModule;

import user.UserModule;

import utils.BooleanUtils;

public abstract class SocialApplicationBase extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        public final AppComponent get() {
            // Each call builds a new AppComponent with a context holder around this Application
            // and a fresh instance of every module.
            return new AppComponent(new AppContextHolder(SocialApplicationBase.this), new AnalyticsModule(), new BooleanUtils(), new PrefsModule(), new UserModule(), new FeatureModule(), new ConfigModule(), new NetworkModule());
        }
    });
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag makes the cast-and-inject step run at most once even if onCreate runs
        // again, and the step comes before super.onCreate so fields are set first. The casts
        // require the generated component to implement AppInjector and this object to be an App,
        // or a ClassCastException is thrown.
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).inject((App) this);
        }
        super.onCreate();
    }
}
