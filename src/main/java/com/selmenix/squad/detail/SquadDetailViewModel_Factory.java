/*
 * Builds SquadDetailViewModel instances that need a squadId known only at runtime alongside ten
 * injected dependencies. The constructor stores one provider per dependency; get(squadId) reads
 * every provider at call time and passes the values, with squadId second, to newInstance, which
 * calls the view model constructor. Because each value needs a squad id, it does not implement
 * Provider itself; SquadDetailViewModel_Factory_Impl adapts it to SquadDetailViewModel.Factory.
 */
package com.selmenix.squad.detail;

import android.content.Context;

import com.selmenix.squad.usecases.GetPublicSquadBannedState;

import app.animation.FlowTrigger;

import app.modal.BottomSheetController;

import app.squad2.SquadRepository;

import app.squads.SquadsRepository;

import account.sync.PubnubInitializer;
import account.sync.UserSync;

import dagger.internal.Provider;

import squad.chat.unread.UnreadMessagesRepository;

public final class SquadDetailViewModel_Factory {
  /**
   * Providers are stored instead of values, so every dependency is resolved when a view model is
   * created, following each binding's scope.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SquadsRepository> squadManagerProvider;

  private final Provider<UserSync> userManagerProvider;

  private final Provider<SquadDetailEventManager> squadDetailEventManagerProvider;

  private final Provider<UnreadMessagesRepository> squadNotificationManagerProvider;

  private final Provider<BottomSheetController> modalBottomSheetControllerProvider;

  private final Provider<FlowTrigger> validationControllerProvider;

  /**
   * SquadRepository here and SquadsRepository above are distinct types, so swapping these two
   * providers fails to compile.
   */
  private final Provider<SquadRepository> squadApiClientProvider;

  private final Provider<GetPublicSquadBannedState> getPublicSquadBannedStateProvider;

  private final Provider<PubnubInitializer> pubnubRepositoryProvider;

  public SquadDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<SquadsRepository> squadManagerProvider, Provider<UserSync> userManagerProvider,
      Provider<SquadDetailEventManager> squadDetailEventManagerProvider,
      Provider<UnreadMessagesRepository> squadNotificationManagerProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider,
      Provider<FlowTrigger> validationControllerProvider,
      Provider<SquadRepository> squadApiClientProvider,
      Provider<GetPublicSquadBannedState> getPublicSquadBannedStateProvider,
      Provider<PubnubInitializer> pubnubRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.squadManagerProvider = squadManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.squadDetailEventManagerProvider = squadDetailEventManagerProvider;
    this.squadNotificationManagerProvider = squadNotificationManagerProvider;
    this.modalBottomSheetControllerProvider = modalBottomSheetControllerProvider;
    this.validationControllerProvider = validationControllerProvider;
    this.squadApiClientProvider = squadApiClientProvider;
    this.getPublicSquadBannedStateProvider = getPublicSquadBannedStateProvider;
    this.pubnubRepositoryProvider = pubnubRepositoryProvider;
  }

  /**
   * Example: get("42") calls contextProvider.get(), places "42" as the second argument, then reads
   * the other nine providers in field order. Nothing is cached, so two calls build two view models
   * and query every provider twice; squadId is passed on without any check.
   */
  public SquadDetailViewModel get(String squadId) {
    return newInstance(contextProvider.get(), squadId, squadManagerProvider.get(), userManagerProvider.get(), squadDetailEventManagerProvider.get(), squadNotificationManagerProvider.get(), modalBottomSheetControllerProvider.get(), validationControllerProvider.get(), squadApiClientProvider.get(), getPublicSquadBannedStateProvider.get(), pubnubRepositoryProvider.get());
  }

  /**
   * Builds a new factory on each call, with arguments in the same order as the constructor.
   */
  public static SquadDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SquadsRepository> squadManagerProvider, Provider<UserSync> userManagerProvider,
      Provider<SquadDetailEventManager> squadDetailEventManagerProvider,
      Provider<UnreadMessagesRepository> squadNotificationManagerProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider,
      Provider<FlowTrigger> validationControllerProvider,
      Provider<SquadRepository> squadApiClientProvider,
      Provider<GetPublicSquadBannedState> getPublicSquadBannedStateProvider,
      Provider<PubnubInitializer> pubnubRepositoryProvider) {
    return new SquadDetailViewModel_Factory(contextProvider, squadManagerProvider, userManagerProvider, squadDetailEventManagerProvider, squadNotificationManagerProvider, modalBottomSheetControllerProvider, validationControllerProvider, squadApiClientProvider, getPublicSquadBannedStateProvider, pubnubRepositoryProvider);
  }

  /**
   * The argument order must match SquadDetailViewModel's constructor; apart from squadId, each
   * value is supplied by a provider in get.
   */
  public static SquadDetailViewModel newInstance(Context context, String squadId,
      SquadsRepository squadManager, UserSync userManager,
      SquadDetailEventManager squadDetailEventManager,
      UnreadMessagesRepository squadNotificationManager,
      BottomSheetController modalBottomSheetController, FlowTrigger validationController,
      SquadRepository squadApiClient, GetPublicSquadBannedState getPublicSquadBannedState,
      PubnubInitializer pubnubRepository) {
    return new SquadDetailViewModel(context, squadId, squadManager, userManager, squadDetailEventManager, squadNotificationManager, modalBottomSheetController, validationController, squadApiClient, getPublicSquadBannedState, pubnubRepository);
  }
}
