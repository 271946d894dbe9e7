/*
 * Supplies SquadRequestsListViewModel instances from five dependencies held as Dagger providers: a
 * SquadInvitationRepository, a UserSync, a GetSquadRequestUiState use case, a GameRemoteRepository
 * and a SquadsRepository. get resolves each on every call and passes them to newInstance in the
 * constructor's order. Because the view model needs no caller-supplied values, the factory can
 * serve as a plain Provider.
 */
package com.selmenix.squad.join;

import com.selmenix.squad.usecases.GetSquadRequestUiState;

import app.squad2.GameRemoteRepository;

import app.squads.SquadInvitationRepository;
import app.squads.SquadsRepository;

import dagger.internal.Provider;

import account.sync.UserSync;

/**
 * Needs no runtime arguments, so a single no-argument get is enough to build a complete view
 * model.
 */
public final class SquadRequestsListViewModel_Factory implements Provider {
  private final Provider<SquadInvitationRepository> squadInvitationManagerProvider;

  private final Provider<UserSync> userManagerProvider;

  private final Provider<GetSquadRequestUiState> getSquadRequestUiStateProvider;

  private final Provider<GameRemoteRepository> squadInvitationApiClientProvider;

  private final Provider<SquadsRepository> squadManagerProvider;

  public SquadRequestsListViewModel_Factory(
      Provider<SquadInvitationRepository> squadInvitationManagerProvider,
      Provider<UserSync> userManagerProvider,
      Provider<GetSquadRequestUiState> getSquadRequestUiStateProvider,
      Provider<GameRemoteRepository> squadInvitationApiClientProvider,
      Provider<SquadsRepository> squadManagerProvider) {
    this.squadInvitationManagerProvider = squadInvitationManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.getSquadRequestUiStateProvider = getSquadRequestUiStateProvider;
    this.squadInvitationApiClientProvider = squadInvitationApiClientProvider;
    this.squadManagerProvider = squadManagerProvider;
  }

  /**
   * Each call creates a new view model and asks every provider again; nothing is cached between
   * calls.
   */
  @Override
  public SquadRequestsListViewModel get() {
    return newInstance(squadInvitationManagerProvider.get(), userManagerProvider.get(), getSquadRequestUiStateProvider.get(), squadInvitationApiClientProvider.get(), squadManagerProvider.get());
  }

  public static SquadRequestsListViewModel_Factory create(
      Provider<SquadInvitationRepository> squadInvitationManagerProvider,
      Provider<UserSync> userManagerProvider,
      Provider<GetSquadRequestUiState> getSquadRequestUiStateProvider,
      Provider<GameRemoteRepository> squadInvitationApiClientProvider,
      Provider<SquadsRepository> squadManagerProvider) {
    return new SquadRequestsListViewModel_Factory(squadInvitationManagerProvider, userManagerProvider, getSquadRequestUiStateProvider, squadInvitationApiClientProvider, squadManagerProvider);
  }

  /**
   * Parameter order matches the view model constructor: the invitation repository first and the
   * squads repository last. The types are all distinct, so a misordered call is caught at compile
   * time.
   */
  public static SquadRequestsListViewModel newInstance(
      SquadInvitationRepository squadInvitationManager, UserSync userManager,
      GetSquadRequestUiState getSquadRequestUiState,
      GameRemoteRepository squadInvitationApiClient, SquadsRepository squadManager) {
    return new SquadRequestsListViewModel(squadInvitationManager, userManager, getSquadRequestUiState, squadInvitationApiClient, squadManager);
  }
}
