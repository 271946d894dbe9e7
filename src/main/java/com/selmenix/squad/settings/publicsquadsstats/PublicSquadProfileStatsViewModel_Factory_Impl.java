/*
 * Adapts the delegate factory to the PublicSquadProfileStatsViewModel.Factory interface, so
 * callers can ask for a view model by squad id alone. create(String) forwards straight to
 * delegateFactory.get.
 */
package com.selmenix.squad.settings.publicsquadsstats;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

public final class PublicSquadProfileStatsViewModel_Factory_Impl implements PublicSquadProfileStatsViewModel.Factory {
  private final PublicSquadProfileStatsViewModel_Factory delegateFactory;

  public PublicSquadProfileStatsViewModel_Factory_Impl(
      PublicSquadProfileStatsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PublicSquadProfileStatsViewModel create(String squadId) {
    return delegateFactory.get(squadId);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the returned provider hands back that same adapter
   * on every get.
   */
  public static Provider<PublicSquadProfileStatsViewModel.Factory> create(
      PublicSquadProfileStatsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PublicSquadProfileStatsViewModel_Factory_Impl(delegateFactory));
  }
}
