/*
 * Builds SquadInvitationViewModel objects where the caller gives the squad id and providers give
 * the context and FriendsRepository2. get(squadId) fetches both and hands them, with the id, to
 * newInstance, which calls the constructor.
 */
package com.selmenix.squad.ui.create;

import android.content.Context;

import friends2.FriendsRepository2;

import dagger.internal.Provider;

public final class SquadInvitationViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<FriendsRepository2> friendsManagerProvider;

  public SquadInvitationViewModel_Factory(Provider<Context> contextProvider,
      Provider<FriendsRepository2> friendsManagerProvider) {
    this.contextProvider = contextProvider;
    this.friendsManagerProvider = friendsManagerProvider;
  }

  public static SquadInvitationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FriendsRepository2> friendsManagerProvider) {
    return new SquadInvitationViewModel_Factory(contextProvider, friendsManagerProvider);
  }

  public static SquadInvitationViewModel newInstance(Context context, String squadId,
      FriendsRepository2 friendsManager) {
    return new SquadInvitationViewModel(context, squadId, friendsManager);
  }

  /**
   * Each call builds a new view model and passes the squad id through unchanged, with no check
   * here.
   */
  public SquadInvitationViewModel get(String squadId) {
    return newInstance(contextProvider.get(), squadId, friendsManagerProvider.get());
  }
}
