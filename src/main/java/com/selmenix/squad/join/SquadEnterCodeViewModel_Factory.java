/*
 * Supplies SquadEnterCodeViewModel instances from five dependencies held as Dagger providers: an
 * application Context, a SquadsRepository, a GraphQlClient, a SquadJoinService and a UserSync. get
 * resolves each provider on every call and forwards the values in constructor order to
 * newInstance, which builds the view model.
 */
package com.selmenix.squad.join;

import android.content.Context;

import app.squads.SquadsRepository;

import api.GraphQlClient;

import squad2.SquadJoinService;

import dagger.internal.Provider;

import account.sync.UserSync;

/**
 * Takes no caller values at creation time, which is what allows the no-argument Provider get.
 */
public final class SquadEnterCodeViewModel_Factory implements Provider {
  private final Provider<Context> appContextProvider;

  private final Provider<SquadsRepository> squadManagerProvider;

  private final Provider<GraphQlClient> remoteRepositoryProvider;

  private final Provider<SquadJoinService> joinSquadUseCaseProvider;

  private final Provider<UserSync> userManagerProvider;

  public SquadEnterCodeViewModel_Factory(Provider<Context> appContextProvider,
      Provider<SquadsRepository> squadManagerProvider,
      Provider<GraphQlClient> remoteRepositoryProvider,
      Provider<SquadJoinService> joinSquadUseCaseProvider,
      Provider<UserSync> userManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.squadManagerProvider = squadManagerProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.joinSquadUseCaseProvider = joinSquadUseCaseProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SquadEnterCodeViewModel get() {
    // Resolves all five providers each time, so every view model gets freshly requested
    // dependencies; their sharing depends on each provider's scope.
    return newInstance(appContextProvider.get(), squadManagerProvider.get(), remoteRepositoryProvider.get(), joinSquadUseCaseProvider.get(), userManagerProvider.get());
  }

  public static SquadEnterCodeViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<SquadsRepository> squadManagerProvider,
      Provider<GraphQlClient> remoteRepositoryProvider,
      Provider<SquadJoinService> joinSquadUseCaseProvider,
      Provider<UserSync> userManagerProvider) {
    return new SquadEnterCodeViewModel_Factory(appContextProvider, squadManagerProvider, remoteRepositoryProvider, joinSquadUseCaseProvider, userManagerProvider);
  }

  /**
   * Lets code that already holds the five dependencies build the view model without providers; get
   * also uses it.
   */
  public static SquadEnterCodeViewModel newInstance(Context appContext,
      SquadsRepository squadManager, GraphQlClient remoteRepository,
      SquadJoinService joinSquadUseCase, UserSync userManager) {
    return new SquadEnterCodeViewModel(appContext, squadManager, remoteRepository, joinSquadUseCase, userManager);
  }
}
