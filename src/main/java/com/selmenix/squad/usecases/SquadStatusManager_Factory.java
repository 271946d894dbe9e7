/*
 * Builds SquadStatusManager objects from a mix of provided and caller-supplied values. The squads
 * repository, PollIntervalCalculator and UserSync come from providers, while the team squad id and
 * a CoroutineScope are passed at call time. get fetches the three services and forwards everything
 * to newInstance, which calls the constructor in the order repository, calculator, user sync, id,
 * scope.
 */
package com.selmenix.squad.usecases;

import app.squads.SquadsRepository;

import squad2.PollIntervalCalculator;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import account.sync.UserSync;

public final class SquadStatusManager_Factory {
  private final Provider<SquadsRepository> squadManagerProvider;

  /**
   * Holds the PollIntervalCalculator provider under the name getUserSendMessageDelayProvider, the
   * name also used for that argument in newInstance.
   */
  private final Provider<PollIntervalCalculator> getUserSendMessageDelayProvider;

  private final Provider<UserSync> userManagerProvider;

  public SquadStatusManager_Factory(Provider<SquadsRepository> squadManagerProvider,
      Provider<PollIntervalCalculator> getUserSendMessageDelayProvider,
      Provider<UserSync> userManagerProvider) {
    this.squadManagerProvider = squadManagerProvider;
    this.getUserSendMessageDelayProvider = getUserSendMessageDelayProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static SquadStatusManager_Factory create(Provider<SquadsRepository> squadManagerProvider,
      Provider<PollIntervalCalculator> getUserSendMessageDelayProvider,
      Provider<UserSync> userManagerProvider) {
    return new SquadStatusManager_Factory(squadManagerProvider, getUserSendMessageDelayProvider, userManagerProvider);
  }

  public static SquadStatusManager newInstance(SquadsRepository squadManager,
      PollIntervalCalculator getUserSendMessageDelay, UserSync userManager,
      String teamSquadId, CoroutineScope scope) {
    return new SquadStatusManager(squadManager, getUserSendMessageDelay, userManager, teamSquadId, scope);
  }

  /**
   * Each call makes a new manager bound to the given id and scope, both passed through as given.
   */
  public SquadStatusManager get(String teamSquadId, CoroutineScope scope) {
    return newInstance(squadManagerProvider.get(), getUserSendMessageDelayProvider.get(), userManagerProvider.get(), teamSquadId, scope);
  }
}
