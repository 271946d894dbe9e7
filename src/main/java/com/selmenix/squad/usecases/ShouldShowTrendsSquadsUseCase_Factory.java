/*
 * Supplies ShouldShowTrendsSquadsUseCase through the Provider interface. The constructor stores
 * providers for app shared preferences and the squads repository. Each get fetches one of each and
 * passes them to newInstance, which calls the constructor, so every get yields a new use case.
 */
package com.selmenix.squad.usecases;

import com.selmenix.data.managers.SharedPrefs;

import app.squads.SquadsRepository;

import dagger.internal.Provider;

public final class ShouldShowTrendsSquadsUseCase_Factory implements Provider<ShouldShowTrendsSquadsUseCase> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<SquadsRepository> squadManagerProvider;

  public ShouldShowTrendsSquadsUseCase_Factory(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<SquadsRepository> squadManagerProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.squadManagerProvider = squadManagerProvider;
  }

  @Override
  public ShouldShowTrendsSquadsUseCase get() {
    return newInstance(sharedPrefsProvider.get(), squadManagerProvider.get());
  }

  public static ShouldShowTrendsSquadsUseCase_Factory create(
      Provider<SharedPrefs> sharedPrefsProvider, Provider<SquadsRepository> squadManagerProvider) {
    return new ShouldShowTrendsSquadsUseCase_Factory(sharedPrefsProvider, squadManagerProvider);
  }

  /**
   * Argument order must match the use case constructor: shared preferences first, then the squads
   * repository.
   */
  public static ShouldShowTrendsSquadsUseCase newInstance(SharedPrefs sharedPrefs,
      SquadsRepository squadManager) {
    return new ShouldShowTrendsSquadsUseCase(sharedPrefs, squadManager);
  }
}
