/*
 * Supplies FetchSquadLeagueUsersUseCase through the Provider interface. Each get passes one
 * SquadRepository from its provider to the constructor, so every get yields a new use case.
 */
package com.selmenix.squad.usecases;

import app.squad2.SquadRepository;

import dagger.internal.Provider;

public final class FetchSquadLeagueUsersUseCase_Factory implements Provider<FetchSquadLeagueUsersUseCase> {
  private final Provider<SquadRepository> squadApiClientProvider;

  public FetchSquadLeagueUsersUseCase_Factory(Provider<SquadRepository> squadApiClientProvider) {
    this.squadApiClientProvider = squadApiClientProvider;
  }

  @Override
  public FetchSquadLeagueUsersUseCase get() {
    return newInstance(squadApiClientProvider.get());
  }

  public static FetchSquadLeagueUsersUseCase_Factory create(
      Provider<SquadRepository> squadApiClientProvider) {
    return new FetchSquadLeagueUsersUseCase_Factory(squadApiClientProvider);
  }

  /**
   * Static path that builds the use case from a repository the caller already holds.
   */
  public static FetchSquadLeagueUsersUseCase newInstance(SquadRepository squadApiClient) {
    return new FetchSquadLeagueUsersUseCase(squadApiClient);
  }
}
