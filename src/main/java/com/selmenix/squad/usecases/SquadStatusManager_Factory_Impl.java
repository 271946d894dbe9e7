/*
 * Adapts the delegate factory to SquadStatusManager.Factory. create(teamSquadId, scope) forwards
 * both arguments to delegateFactory.get.
 */
package com.selmenix.squad.usecases;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SquadStatusManager_Factory_Impl implements SquadStatusManager.Factory {
  private final SquadStatusManager_Factory delegateFactory;

  public SquadStatusManager_Factory_Impl(SquadStatusManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SquadStatusManager create(String teamSquadId, CoroutineScope scope) {
    return delegateFactory.get(teamSquadId, scope);
  }

  /**
   * The InstanceFactory wraps one adapter and returns that same adapter on every get.
   */
  public static Provider<SquadStatusManager.Factory> create(
      SquadStatusManager_Factory delegateFactory) {
    return InstanceFactory.create(new SquadStatusManager_Factory_Impl(delegateFactory));
  }
}
