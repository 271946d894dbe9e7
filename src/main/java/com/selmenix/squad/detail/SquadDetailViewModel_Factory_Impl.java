/*
 * Adapts SquadDetailViewModel_Factory to SquadDetailViewModel.Factory so callers pass only a squad
 * id. The static create wraps one adapter in an InstanceFactory, a Provider that returns that same
 * adapter every time.
 */
package com.selmenix.squad.detail;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

public final class SquadDetailViewModel_Factory_Impl implements SquadDetailViewModel.Factory {
  private final SquadDetailViewModel_Factory delegateFactory;

  public SquadDetailViewModel_Factory_Impl(SquadDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SquadDetailViewModel create(String squadId) {
    return delegateFactory.get(squadId);
  }

  public static Provider<SquadDetailViewModel.Factory> create(
      SquadDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SquadDetailViewModel_Factory_Impl(delegateFactory));
  }
}
