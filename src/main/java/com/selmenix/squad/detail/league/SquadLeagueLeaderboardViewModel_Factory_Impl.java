/*
 * Adapts the leaderboard factory to the SquadLeagueLeaderboardViewModel.Factory interface, so code
 * holding that interface can create a view model from a squad id alone.
 */
package com.selmenix.squad.detail.league;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

public final class SquadLeagueLeaderboardViewModel_Factory_Impl implements SquadLeagueLeaderboardViewModel.Factory {
  private final SquadLeagueLeaderboardViewModel_Factory delegateFactory;

  public SquadLeagueLeaderboardViewModel_Factory_Impl(
      SquadLeagueLeaderboardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SquadLeagueLeaderboardViewModel create(String squadId) {
    return delegateFactory.get(squadId);
  }

  /**
   * Wraps one new adapter in an InstanceFactory, so the returned Provider gives back that same
   * adapter on every get instead of building a new one.
   */
  public static Provider<SquadLeagueLeaderboardViewModel.Factory> create(
      SquadLeagueLeaderboardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SquadLeagueLeaderboardViewModel_Factory_Impl(delegateFactory));
  }
}
