/*
 * Supplies GetNotificationObject instances through dagger's Provider interface from a single
 * SharedPrefs provider. create stores that provider, and get passes its value to newInstance,
 * which calls the constructor directly.
 */
package com.selmenix.squad.usecases;

import com.selmenix.data.managers.SharedPrefs;

import dagger.internal.Provider;

public final class GetNotificationObject_Factory implements Provider<GetNotificationObject> {
  private final Provider<SharedPrefs> sharedPrefProvider;

  public GetNotificationObject_Factory(Provider<SharedPrefs> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public GetNotificationObject get() {
    // Each call makes a new GetNotificationObject and asks the SharedPrefs provider again.
    return newInstance(sharedPrefProvider.get());
  }

  public static GetNotificationObject_Factory create(Provider<SharedPrefs> sharedPrefProvider) {
    return new GetNotificationObject_Factory(sharedPrefProvider);
  }

  public static GetNotificationObject newInstance(SharedPrefs prefs) {
    return new GetNotificationObject(prefs);
  }
}
