/*
 * Builds SquadLeagueLeaderboardViewModel instances that need a squad id from the caller plus two
 * squad repositories drawn from Dagger providers. get asks each provider for a value and hands the
 * id and both repositories to newInstance, the one place in this file that calls the constructor.
 */
package com.selmenix.squad.detail.league;

import app.squads.SquadsRepository;

import app.squad2.SquadRepository;

import dagger.internal.Provider;

public final class SquadLeagueLeaderboardViewModel_Factory {
  private final Provider<SquadRepository> squadApiClientProvider;

  private final Provider<SquadsRepository> squadManagerProvider;

  public SquadLeagueLeaderboardViewModel_Factory(
      Provider<SquadRepository> squadApiClientProvider,
      Provider<SquadsRepository> squadManagerProvider) {
    this.squadApiClientProvider = squadApiClientProvider;
    this.squadManagerProvider = squadManagerProvider;
  }

  /**
   * Both providers are queried again on each call, so whether two view models share a repository
   * depends on how those providers are scoped, not on this factory.
   */
  public SquadLeagueLeaderboardViewModel get(String squadId) {
    return newInstance(squadId, squadApiClientProvider.get(), squadManagerProvider.get());
  }

  public static SquadLeagueLeaderboardViewModel_Factory create(
      Provider<SquadRepository> squadApiClientProvider,
      Provider<SquadsRepository> squadManagerProvider) {
    return new SquadLeagueLeaderboardViewModel_Factory(squadApiClientProvider, squadManagerProvider);
  }

  /**
   * The squad id is passed first and unchanged; callers holding resolved repositories can build a
   * view model here without any providers.
   */
  public static SquadLeagueLeaderboardViewModel newInstance(String squadId,
      SquadRepository squadApiClient, SquadsRepository squadManager) {
    return new SquadLeagueLeaderboardViewModel(squadId, squadApiClient, squadManager);
  }
}
