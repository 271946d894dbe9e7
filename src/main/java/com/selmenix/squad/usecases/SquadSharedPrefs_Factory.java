/*
 * Supplies SquadSharedPrefs through the Provider interface. Each get wraps one SharedPrefs from
 * its provider in a new SquadSharedPrefs.
 */
package com.selmenix.squad.usecases;

import com.selmenix.data.managers.SharedPrefs;

import dagger.internal.Provider;

public final class SquadSharedPrefs_Factory implements Provider<SquadSharedPrefs> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  public SquadSharedPrefs_Factory(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public SquadSharedPrefs get() {
    return newInstance(sharedPrefsProvider.get());
  }

  public static SquadSharedPrefs_Factory create(Provider<SharedPrefs> sharedPrefsProvider) {
    return new SquadSharedPrefs_Factory(sharedPrefsProvider);
  }

  /**
   * Static path that builds the wrapper from a given SharedPrefs.
   */
  public static SquadSharedPrefs newInstance(SharedPrefs sharedPrefs) {
    return new SquadSharedPrefs(sharedPrefs);
  }
}
