/*
 * Adapts the delegate factory to SquadInvitationViewModel.Factory, so create(squadId) forwards
 * straight to delegateFactory.get.
 */
package com.selmenix.squad.ui.create;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

public final class SquadInvitationViewModel_Factory_Impl implements SquadInvitationViewModel.Factory {
  private final SquadInvitationViewModel_Factory delegateFactory;

  public SquadInvitationViewModel_Factory_Impl(SquadInvitationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SquadInvitationViewModel create(String squadId) {
    return delegateFactory.get(squadId);
  }

  /**
   * The InstanceFactory wraps one adapter and returns that same adapter on every get.
   */
  public static Provider<SquadInvitationViewModel.Factory> create(
      SquadInvitationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SquadInvitationViewModel_Factory_Impl(delegateFactory));
  }
}
