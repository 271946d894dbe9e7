/*
 * Supplies GetPublicSquadBannedState through the Provider interface from four providers: app
 * shared preferences, a kotlinx Json instance, the squads repository and SquadSharedPrefs. The
 * constructor stores the providers. Each get asks every provider for one value and passes them to
 * newInstance, which calls the constructor, so every get yields a new use case.
 */
package com.selmenix.squad.usecases;

import com.selmenix.data.managers.SharedPrefs;

import app.squads.SquadsRepository;

import kotlinx.serialization.json.Json;

import dagger.internal.Provider;

public final class GetPublicSquadBannedState_Factory implements Provider<GetPublicSquadBannedState> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<SquadsRepository> squadManagerProvider;

  /**
   * SquadSharedPrefs needs no import because it is in this package; SquadSharedPrefs_Factory shows
   * it is built from a SharedPrefs.
   */
  private final Provider<SquadSharedPrefs> squadSharedPrefsProvider;

  public GetPublicSquadBannedState_Factory(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Json> jsonProvider, Provider<SquadsRepository> squadManagerProvider,
      Provider<SquadSharedPrefs> squadSharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.jsonProvider = jsonProvider;
    this.squadManagerProvider = squadManagerProvider;
    this.squadSharedPrefsProvider = squadSharedPrefsProvider;
  }

  @Override
  public GetPublicSquadBannedState get() {
    return newInstance(sharedPrefsProvider.get(), jsonProvider.get(), squadManagerProvider.get(), squadSharedPrefsProvider.get());
  }

  /**
   * Static shortcut for the constructor that adds no checks, so a null provider only fails when
   * get runs.
   */
  public static GetPublicSquadBannedState_Factory create(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Json> jsonProvider, Provider<SquadsRepository> squadManagerProvider,
      Provider<SquadSharedPrefs> squadSharedPrefsProvider) {
    return new GetPublicSquadBannedState_Factory(sharedPrefsProvider, jsonProvider, squadManagerProvider, squadSharedPrefsProvider);
  }

  /**
   * Argument order is fixed by the constructor: SharedPrefs, Json, SquadsRepository, then
   * SquadSharedPrefs.
   */
  public static GetPublicSquadBannedState newInstance(SharedPrefs sharedPrefs, Json json,
      SquadsRepository squadManager, SquadSharedPrefs squadSharedPrefs) {
    return new GetPublicSquadBannedState(sharedPrefs, json, squadManager, squadSharedPrefs);
  }
}
