/*
 * Supplies SquadViewModel instances to dependency injection. It holds one provider per constructor
 * dependency and resolves them only when a view model is requested. create() builds the factory
 * from the providers. get() pulls a value from each provider in a fixed order and hands them to
 * newInstance(), which calls the SquadViewModel constructor directly, so a caller can also build
 * one without providers. Apart from its sixteen final provider fields the factory holds no state,
 * so one instance can serve any number of get() calls.
 */
package com.selmenix.squad;

import android.content.Context;

import com.selmenix.squad.usecases.GetIsPublicSquadEnabled;
import com.selmenix.squad.usecases.GetJoinSquadState;
import com.selmenix.squad.usecases.GetSquadItemUiState;
import com.selmenix.squad.usecases.ShouldShowTrendsSquadsUseCase;

import friends2.FriendsRepository2;

import app.squads.SquadsRepository;
import app.squads.SquadInvitationRepository;

import squad2.JoinStatusResolver;

import dagger.internal.Provider;

import app.modal.BottomSheetController;

import account.sync.PubnubInitializer;
import account.sync.UserSync;

import app.squad2.SquadRepository;
import app.game.ExperimentManager;
import squad2.SquadJoinService;
import squad.chat.unread.UnreadMessagesRepository;

/**
 * Builds SquadViewModel from sixteen injected dependencies. It implements Provider with no type
 * argument, so get() is checked against the erased return type and narrows it to SquadViewModel.
 */
public final class SquadViewModel_Factory implements Provider {
  /**
   * Each field holds a Provider rather than the dependency itself, so building the factory
   * resolves nothing; values are fetched only inside get().
   */
  private final Provider<Context> contextProvider;

  /**
   * Field names match the newInstance parameter names, not the types they hold; for example,
   * squadManagerProvider supplies a SquadsRepository. The order of these fields is the argument
   * order used in every method below.
   */
  private final Provider<SquadsRepository> squadManagerProvider;

  private final Provider<UserSync> userManagerProvider;

  private final Provider<PubnubInitializer> pubnubRepositoryProvider;

  private final Provider<SquadInvitationRepository> squadInvitationManagerProvider;

  private final Provider<FriendsRepository2> friendsManagerProvider;

  private final Provider<UnreadMessagesRepository> squadNotificationManagerProvider;

  private final Provider<GetSquadItemUiState> getSquadItemUiStateProvider;

  private final Provider<BottomSheetController> modalBottomSheetControllerProvider;

  /**
   * SquadRepository from app.squad2 is a different type from the SquadsRepository in
   * squadManagerProvider. The two come from different packages and are not interchangeable.
   */
  private final Provider<SquadRepository> squadsApiClientProvider;

  /**
   * Supplies a JoinStatusResolver. Like most fields here, go by the declared type rather than the
   * name when wiring it.
   */
  private final Provider<JoinStatusResolver> getPublicSquadStatusProvider;

  private final Provider<GetJoinSquadState> getJoinSquadStateProvider;

  private final Provider<SquadJoinService> joinSquadUseCaseProvider;

  private final Provider<ShouldShowTrendsSquadsUseCase> showTrendsSquadsProvider;

  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<GetIsPublicSquadEnabled> getIsPublicSquadEnabledProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider only
   * surfaces as a NullPointerException on the first get() call.
   */
  public SquadViewModel_Factory(Provider<Context> contextProvider,
      Provider<SquadsRepository> squadManagerProvider, Provider<UserSync> userManagerProvider,
      Provider<PubnubInitializer> pubnubRepositoryProvider,
      Provider<SquadInvitationRepository> squadInvitationManagerProvider,
      Provider<FriendsRepository2> friendsManagerProvider,
      Provider<UnreadMessagesRepository> squadNotificationManagerProvider,
      Provider<GetSquadItemUiState> getSquadItemUiStateProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider,
      Provider<SquadRepository> squadsApiClientProvider,
      Provider<JoinStatusResolver> getPublicSquadStatusProvider,
      Provider<GetJoinSquadState> getJoinSquadStateProvider,
      Provider<SquadJoinService> joinSquadUseCaseProvider,
      Provider<ShouldShowTrendsSquadsUseCase> showTrendsSquadsProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<GetIsPublicSquadEnabled> getIsPublicSquadEnabledProvider) {
    this.contextProvider = contextProvider;
    this.squadManagerProvider = squadManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.pubnubRepositoryProvider = pubnubRepositoryProvider;
    this.squadInvitationManagerProvider = squadInvitationManagerProvider;
    this.friendsManagerProvider = friendsManagerProvider;
    this.squadNotificationManagerProvider = squadNotificationManagerProvider;
    this.getSquadItemUiStateProvider = getSquadItemUiStateProvider;
    this.modalBottomSheetControllerProvider = modalBottomSheetControllerProvider;
    this.squadsApiClientProvider = squadsApiClientProvider;
    this.getPublicSquadStatusProvider = getPublicSquadStatusProvider;
    this.getJoinSquadStateProvider = getJoinSquadStateProvider;
    this.joinSquadUseCaseProvider = joinSquadUseCaseProvider;
    this.showTrendsSquadsProvider = showTrendsSquadsProvider;
    this.experimentManagerProvider = experimentManagerProvider;
    this.getIsPublicSquadEnabledProvider = getIsPublicSquadEnabledProvider;
  }

  @Override
  public SquadViewModel get() {
    // Every provider's get() runs on each call, in order from contextProvider to
    // getIsPublicSquadEnabledProvider. Whether a call yields a fresh object or a shared one
    // depends on how each provider was bound. If any provider throws, the providers after it are
    // not called and no view model is built.
    return newInstance(contextProvider.get(), squadManagerProvider.get(), userManagerProvider.get(), pubnubRepositoryProvider.get(), squadInvitationManagerProvider.get(), friendsManagerProvider.get(), squadNotificationManagerProvider.get(), getSquadItemUiStateProvider.get(), modalBottomSheetControllerProvider.get(), squadsApiClientProvider.get(), getPublicSquadStatusProvider.get(), getJoinSquadStateProvider.get(), joinSquadUseCaseProvider.get(), showTrendsSquadsProvider.get(), experimentManagerProvider.get(), getIsPublicSquadEnabledProvider.get());
  }

  /**
   * Equivalent to calling the constructor and adds no caching, so two create() calls yield two
   * independent factories over the same providers.
   */
  public static SquadViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SquadsRepository> squadManagerProvider, Provider<UserSync> userManagerProvider,
      Provider<PubnubInitializer> pubnubRepositoryProvider,
      Provider<SquadInvitationRepository> squadInvitationManagerProvider,
      Provider<FriendsRepository2> friendsManagerProvider,
      Provider<UnreadMessagesRepository> squadNotificationManagerProvider,
      Provider<GetSquadItemUiState> getSquadItemUiStateProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider,
      Provider<SquadRepository> squadsApiClientProvider,
      Provider<JoinStatusResolver> getPublicSquadStatusProvider,
      Provider<GetJoinSquadState> getJoinSquadStateProvider,
      Provider<SquadJoinService> joinSquadUseCaseProvider,
      Provider<ShouldShowTrendsSquadsUseCase> showTrendsSquadsProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<GetIsPublicSquadEnabled> getIsPublicSquadEnabledProvider) {
    return new SquadViewModel_Factory(contextProvider, squadManagerProvider, userManagerProvider, pubnubRepositoryProvider, squadInvitationManagerProvider, friendsManagerProvider, squadNotificationManagerProvider, getSquadItemUiStateProvider, modalBottomSheetControllerProvider, squadsApiClientProvider, getPublicSquadStatusProvider, getJoinSquadStateProvider, joinSquadUseCaseProvider, showTrendsSquadsProvider, experimentManagerProvider, getIsPublicSquadEnabledProvider);
  }

  /**
   * Takes already-resolved dependencies in the same order as the SquadViewModel constructor call
   * below and passes them through unchecked. A caller that already holds the objects can build a
   * view model without providers.
   */
  public static SquadViewModel newInstance(Context context, SquadsRepository squadManager,
      UserSync userManager, PubnubInitializer pubnubRepository,
      SquadInvitationRepository squadInvitationManager, FriendsRepository2 friendsManager,
      UnreadMessagesRepository squadNotificationManager,
      GetSquadItemUiState getSquadItemUiState, BottomSheetController modalBottomSheetController,
      SquadRepository squadsApiClient, JoinStatusResolver getPublicSquadStatus,
      GetJoinSquadState getJoinSquadState, SquadJoinService joinSquadUseCase,
      ShouldShowTrendsSquadsUseCase showTrendsSquads, ExperimentManager experimentManager,
      GetIsPublicSquadEnabled getIsPublicSquadEnabled) {
    return new SquadViewModel(context, squadManager, userManager, pubnubRepository, squadInvitationManager, friendsManager, squadNotificationManager, getSquadItemUiState, modalBottomSheetController, squadsApiClient, getPublicSquadStatus, getJoinSquadState, joinSquadUseCase, showTrendsSquads, experimentManager, getIsPublicSquadEnabled);
  }
}
