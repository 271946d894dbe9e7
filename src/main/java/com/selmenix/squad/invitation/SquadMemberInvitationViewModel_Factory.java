/*
 * Builds SquadMemberInvitationViewModel instances from two caller-supplied Strings, a squad id and
 * a uid, plus six dependencies held as Dagger providers. These are a friends repository, squad and
 * squad invitation repositories, an invitation-state use case, a UserSync and a
 * GameRemoteRepository. get resolves every provider on each call and passes the two Strings first,
 * then the dependencies, to newInstance. The class implements no interface itself;
 * SquadMemberInvitationViewModel_Factory_Impl exposes it through the view model's Factory
 * interface.
 */
package com.selmenix.squad.invitation;

import com.selmenix.squad.usecases.GetFriendInvitationStateFromSquad;

import app.squad2.GameRemoteRepository;

import friends2.FriendsRepository2;

import app.squads.SquadInvitationRepository;
import app.squads.SquadsRepository;

import dagger.internal.Provider;

import account.sync.UserSync;

/**
 * It has no no-argument get, because squadId and uid must come from the caller, so it cannot act
 * as a plain Provider.
 */
public final class SquadMemberInvitationViewModel_Factory {
  private final Provider<FriendsRepository2> friendsManagerProvider;

  private final Provider<SquadsRepository> squadManagerProvider;

  private final Provider<SquadInvitationRepository> squadInvitationManagerProvider;

  private final Provider<GetFriendInvitationStateFromSquad> getFriendInvitationStateFromSquadProvider;

  private final Provider<UserSync> userManagerProvider;

  private final Provider<GameRemoteRepository> squadInvitationApiClientProvider;

  public SquadMemberInvitationViewModel_Factory(
      Provider<FriendsRepository2> friendsManagerProvider,
      Provider<SquadsRepository> squadManagerProvider,
      Provider<SquadInvitationRepository> squadInvitationManagerProvider,
      Provider<GetFriendInvitationStateFromSquad> getFriendInvitationStateFromSquadProvider,
      Provider<UserSync> userManagerProvider,
      Provider<GameRemoteRepository> squadInvitationApiClientProvider) {
    this.friendsManagerProvider = friendsManagerProvider;
    this.squadManagerProvider = squadManagerProvider;
    this.squadInvitationManagerProvider = squadInvitationManagerProvider;
    this.getFriendInvitationStateFromSquadProvider = getFriendInvitationStateFromSquadProvider;
    this.userManagerProvider = userManagerProvider;
    this.squadInvitationApiClientProvider = squadInvitationApiClientProvider;
  }

  /**
   * squadId and uid are both Strings and are passed through untouched. Swapping them at the call
   * site would still compile and would build a view model for the wrong squad and user.
   */
  public SquadMemberInvitationViewModel get(String squadId, String uid) {
    return newInstance(squadId, uid, friendsManagerProvider.get(), squadManagerProvider.get(), squadInvitationManagerProvider.get(), getFriendInvitationStateFromSquadProvider.get(), userManagerProvider.get(), squadInvitationApiClientProvider.get());
  }

  public static SquadMemberInvitationViewModel_Factory create(
      Provider<FriendsRepository2> friendsManagerProvider,
      Provider<SquadsRepository> squadManagerProvider,
      Provider<SquadInvitationRepository> squadInvitationManagerProvider,
      Provider<GetFriendInvitationStateFromSquad> getFriendInvitationStateFromSquadProvider,
      Provider<UserSync> userManagerProvider,
      Provider<GameRemoteRepository> squadInvitationApiClientProvider) {
    return new SquadMemberInvitationViewModel_Factory(friendsManagerProvider, squadManagerProvider, squadInvitationManagerProvider, getFriendInvitationStateFromSquadProvider, userManagerProvider, squadInvitationApiClientProvider);
  }

  /**
   * Argument order must match the view model constructor exactly. The two leading Strings are
   * positional, squadId first and uid second; the six dependencies follow in the same order as the
   * fields.
   */
  public static SquadMemberInvitationViewModel newInstance(String squadId, String uid,
      FriendsRepository2 friendsManager, SquadsRepository squadManager,
      SquadInvitationRepository squadInvitationManager,
      GetFriendInvitationStateFromSquad getFriendInvitationStateFromSquad, UserSync userManager,
      GameRemoteRepository squadInvitationApiClient) {
    return new SquadMemberInvitationViewModel(squadId, uid, friendsManager, squadManager, squadInvitationManager, getFriendInvitationStateFromSquad, userManager, squadInvitationApiClient);
  }
}
