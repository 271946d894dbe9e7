/*
 * Builds a SquadDotUpdateProvider from an unread-messages repository and a squad-invitation
 * repository. Each get() asks both providers for an instance and passes them, in that order, to a
 * new SquadDotUpdateProvider, so the result is never cached here.
 */
package com.selmenix.squad.manager;

import app.squads.SquadInvitationRepository;

import dagger.internal.Provider;

import squad.chat.unread.UnreadMessagesRepository;

public final class SquadDotUpdateProvider_Factory implements Provider<SquadDotUpdateProvider> {
  /**
   * Supplies the UnreadMessagesRepository that becomes the first constructor argument.
   */
  private final Provider<UnreadMessagesRepository> squadNotificationManagerProvider;

  /**
   * Supplies the SquadInvitationRepository that becomes the second constructor argument.
   */
  private final Provider<SquadInvitationRepository> squadPendingInvitationManagerProvider;

  public SquadDotUpdateProvider_Factory(
      Provider<UnreadMessagesRepository> squadNotificationManagerProvider,
      Provider<SquadInvitationRepository> squadPendingInvitationManagerProvider) {
    this.squadNotificationManagerProvider = squadNotificationManagerProvider;
    this.squadPendingInvitationManagerProvider = squadPendingInvitationManagerProvider;
  }

  @Override
  public SquadDotUpdateProvider get() {
    // The two providers are resolved left to right, unread messages first, and a fresh object is
    // built on each call.
    return newInstance(squadNotificationManagerProvider.get(), squadPendingInvitationManagerProvider.get());
  }

  public static SquadDotUpdateProvider_Factory create(
      Provider<UnreadMessagesRepository> squadNotificationManagerProvider,
      Provider<SquadInvitationRepository> squadPendingInvitationManagerProvider) {
    return new SquadDotUpdateProvider_Factory(squadNotificationManagerProvider, squadPendingInvitationManagerProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold both repositories.
   */
  public static SquadDotUpdateProvider newInstance(
      UnreadMessagesRepository squadNotificationManager,
      SquadInvitationRepository squadPendingInvitationManager) {
    return new SquadDotUpdateProvider(squadNotificationManager, squadPendingInvitationManager);
  }
}
