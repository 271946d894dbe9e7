/*
 * Supplies ShareGoatViewModel through the Provider interface. On each get it fetches the squads
 * repository and the squad users use case from their providers and passes them to newInstance,
 * which calls the constructor. Each get therefore yields a new view model.
 */
package com.selmenix.squad.share;

import com.selmenix.squad.usecases.FetchSquadUsersUseCase;

import app.squads.SquadsRepository;

import dagger.internal.Provider;

public final class ShareGoatViewModel_Factory implements Provider<ShareGoatViewModel> {
  private final Provider<SquadsRepository> squadManagerProvider;

  private final Provider<FetchSquadUsersUseCase> fetchSquadsUsersUseCaseProvider;

  public ShareGoatViewModel_Factory(Provider<SquadsRepository> squadManagerProvider,
      Provider<FetchSquadUsersUseCase> fetchSquadsUsersUseCaseProvider) {
    this.squadManagerProvider = squadManagerProvider;
    this.fetchSquadsUsersUseCaseProvider = fetchSquadsUsersUseCaseProvider;
  }

  @Override
  public ShareGoatViewModel get() {
    return newInstance(squadManagerProvider.get(), fetchSquadsUsersUseCaseProvider.get());
  }

  /**
   * Static shortcut for the constructor that adds no checks of its own, so a null provider only
   * fails when get later calls it.
   */
  public static ShareGoatViewModel_Factory create(Provider<SquadsRepository> squadManagerProvider,
      Provider<FetchSquadUsersUseCase> fetchSquadsUsersUseCaseProvider) {
    return new ShareGoatViewModel_Factory(squadManagerProvider, fetchSquadsUsersUseCaseProvider);
  }

  public static ShareGoatViewModel newInstance(SquadsRepository squadManager,
      FetchSquadUsersUseCase fetchSquadsUsersUseCase) {
    return new ShareGoatViewModel(squadManager, fetchSquadsUsersUseCase);
  }
}
