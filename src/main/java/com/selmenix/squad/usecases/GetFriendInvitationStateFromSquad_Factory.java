/*
 * Supplies GetFriendInvitationStateFromSquad, which takes no dependencies. The factory itself is
 * one shared instance from InstanceHolder, while each get still builds a new use case.
 */
package com.selmenix.squad.usecases;

import dagger.internal.Provider;

public final class GetFriendInvitationStateFromSquad_Factory implements Provider<GetFriendInvitationStateFromSquad> {
  @Override
  public GetFriendInvitationStateFromSquad get() {
    return newInstance();
  }

  public static GetFriendInvitationStateFromSquad_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GetFriendInvitationStateFromSquad newInstance() {
    return new GetFriendInvitationStateFromSquad();
  }

  /**
   * Lazy holder: INSTANCE is created on the first getInstance call, with thread safety from JVM
   * class initialisation.
   */
  public static final class InstanceHolder {
    private static final GetFriendInvitationStateFromSquad_Factory INSTANCE = new GetFriendInvitationStateFromSquad_Factory();

    public static GetFriendInvitationStateFromSquad_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
