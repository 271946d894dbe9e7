/*
 * Supplies JoinSquadMainViewModel instances built from four dependencies: a
 * SquadInvitationRepository, a ShowSquadDiscoverManager, a UserSync and a GetIsPublicSquadEnabled
 * use case, each held as a Dagger provider. get resolves all four on every call and passes them,
 * in constructor order, to newInstance. newInstance is the one place in this factory that calls
 * the constructor.
 */
package com.selmenix.squad.join;

import com.selmenix.squad.manager.ShowSquadDiscoverManager;
import com.selmenix.squad.usecases.GetIsPublicSquadEnabled;

import app.squads.SquadInvitationRepository;

import dagger.internal.Provider;

import account.sync.UserSync;

/**
 * Needs nothing from the caller at creation time, so unlike the factories that take squad ids it
 * can implement Provider with a no-argument get.
 */
public final class JoinSquadMainViewModel_Factory implements Provider {
  private final Provider<SquadInvitationRepository> squadPendingInvitationManagerProvider;

  private final Provider<ShowSquadDiscoverManager> showSquadDiscoverManagerProvider;

  private final Provider<UserSync> userManagerProvider;

  private final Provider<GetIsPublicSquadEnabled> getIsPublicSquadEnabledProvider;

  public JoinSquadMainViewModel_Factory(
      Provider<SquadInvitationRepository> squadPendingInvitationManagerProvider,
      Provider<ShowSquadDiscoverManager> showSquadDiscoverManagerProvider,
      Provider<UserSync> userManagerProvider,
      Provider<GetIsPublicSquadEnabled> getIsPublicSquadEnabledProvider) {
    this.squadPendingInvitationManagerProvider = squadPendingInvitationManagerProvider;
    this.showSquadDiscoverManagerProvider = showSquadDiscoverManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.getIsPublicSquadEnabledProvider = getIsPublicSquadEnabledProvider;
  }

  /**
   * Each get builds a new view model and nothing is cached here; sharing one instance depends on
   * whoever holds the returned value.
   */
  @Override
  public JoinSquadMainViewModel get() {
    return newInstance(squadPendingInvitationManagerProvider.get(), showSquadDiscoverManagerProvider.get(), userManagerProvider.get(), getIsPublicSquadEnabledProvider.get());
  }

  public static JoinSquadMainViewModel_Factory create(
      Provider<SquadInvitationRepository> squadPendingInvitationManagerProvider,
      Provider<ShowSquadDiscoverManager> showSquadDiscoverManagerProvider,
      Provider<UserSync> userManagerProvider,
      Provider<GetIsPublicSquadEnabled> getIsPublicSquadEnabledProvider) {
    return new JoinSquadMainViewModel_Factory(squadPendingInvitationManagerProvider, showSquadDiscoverManagerProvider, userManagerProvider, getIsPublicSquadEnabledProvider);
  }

  /**
   * The parameter types are all distinct, so a reordered call here fails to compile instead of
   * mixing up dependencies.
   */
  public static JoinSquadMainViewModel newInstance(
      SquadInvitationRepository squadPendingInvitationManager,
      ShowSquadDiscoverManager showSquadDiscoverManager, UserSync userManager,
      GetIsPublicSquadEnabled getIsPublicSquadEnabled) {
    return new JoinSquadMainViewModel(squadPendingInvitationManager, showSquadDiscoverManager, userManager, getIsPublicSquadEnabled);
  }
}
