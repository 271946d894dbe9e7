/*
 * Builds a ShowSquadDiscoverManager from a SharedPrefs provider. Each get() asks the provider for
 * a SharedPrefs and constructs a new manager; this factory keeps no instance.
 */
package com.selmenix.squad.manager;

import com.selmenix.data.managers.SharedPrefs;

import dagger.internal.Provider;

public final class ShowSquadDiscoverManager_Factory implements Provider<ShowSquadDiscoverManager> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  public ShowSquadDiscoverManager_Factory(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public ShowSquadDiscoverManager get() {
    // The provider is asked again on every call, so whether the SharedPrefs is shared across
    // managers is up to that provider, not this factory.
    return newInstance(sharedPrefsProvider.get());
  }

  public static ShowSquadDiscoverManager_Factory create(Provider<SharedPrefs> sharedPrefsProvider) {
    return new ShowSquadDiscoverManager_Factory(sharedPrefsProvider);
  }

  public static ShowSquadDiscoverManager newInstance(SharedPrefs sharedPrefs) {
    return new ShowSquadDiscoverManager(sharedPrefs);
  }
}
