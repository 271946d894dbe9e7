/*
 * Supplies FetchSquadUsersUseCase through the Provider interface. Each get takes a SquadRepository
 * from its provider and calls the constructor, giving a new use case.
 */
package com.selmenix.squad.usecases;

import app.squad2.SquadRepository;

import dagger.internal.Provider;

public final class FetchSquadUsersUseCase_Factory implements Provider<FetchSquadUsersUseCase> {
  private final Provider<SquadRepository> squadApiClientProvider;

  public FetchSquadUsersUseCase_Factory(Provider<SquadRepository> squadApiClientProvider) {
    this.squadApiClientProvider = squadApiClientProvider;
  }

  @Override
  public FetchSquadUsersUseCase get() {
    return newInstance(squadApiClientProvider.get());
  }

  public static FetchSquadUsersUseCase_Factory create(
      Provider<SquadRepository> squadApiClientProvider) {
    return new FetchSquadUsersUseCase_Factory(squadApiClientProvider);
  }

  /**
   * Static path that builds the use case from a given repository.
   */
  public static FetchSquadUsersUseCase newInstance(SquadRepository squadApiClient) {
    return new FetchSquadUsersUseCase(squadApiClient);
  }
}
