/*
 * Adapts SquadMemberInvitationViewModel_Factory to the SquadMemberInvitationViewModel.Factory
 * interface, forwarding squad id and uid unchanged and in the same order to the delegate's get.
 */
package com.selmenix.squad.invitation;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

public final class SquadMemberInvitationViewModel_Factory_Impl implements SquadMemberInvitationViewModel.Factory {
  private final SquadMemberInvitationViewModel_Factory delegateFactory;

  public SquadMemberInvitationViewModel_Factory_Impl(
      SquadMemberInvitationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SquadMemberInvitationViewModel create(String squadId, String uid) {
    return delegateFactory.get(squadId, uid);
  }

  /**
   * Wraps one new adapter in an InstanceFactory, whose get returns that same adapter on every
   * call.
   */
  public static Provider<SquadMemberInvitationViewModel.Factory> create(
      SquadMemberInvitationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SquadMemberInvitationViewModel_Factory_Impl(delegateFactory));
  }
}
