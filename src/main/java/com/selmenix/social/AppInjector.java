/*
 * Injection entry point that SocialApplicationBase.onCreate calls on the App.
 */
package com.selmenix.social;

public interface AppInjector {
    void inject(App app);
}
