/*
 * Builds BrimeTraViewModel instances that need both injected dependencies and a squadId known only
 * at call time. The constructor or create() stores fifteen providers. Each get(squadId) resolves
 * all of them, inserts squadId as the second argument and passes everything to newInstance(),
 * which calls the BrimeTraViewModel constructor. The factory holds no mutable state, so one
 * instance can build view models for any number of squad ids.
 */
package com.selmenix.squad.chat;

import android.content.Context;

import com.selmenix.squad.detail.SquadDetailEventManager;
import com.selmenix.squad.usecases.GetPublicSquadBannedState;
import com.selmenix.squad.usecases.SquadSharedPrefs;
import com.selmenix.squad.usecases.SquadStatusManager;

import app.squads.BrimeTraController;
import app.squads.SquadsRepository;

import app.oblalor.ChatMessagesRepository;
import app.oblalor.ChatPrefsHolder;
import app.oblalor.GetChatUiState;

import chat.ReactionSender;

import app.modal.BottomSheetController;

import account.sync.PubnubInitializer;
import account.sync.UserSync;

import squad2.PollIntervalCalculator;

import dagger.internal.Provider;

/**
 * Unlike SquadViewModel_Factory, this class does not implement Provider. Its get() needs a squadId from
 * the caller, so squadId comes from the call and every other argument comes from the fields.
 */
public final class BrimeTraViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<SquadsRepository> squadManagerProvider;

  private final Provider<BrimeTraController> brimeTraManagerProvider;

  /**
   * Names and types differ here and in several fields below: chatMapperProvider supplies a
   * ChatMessagesRepository, and chatApiClientProvider supplies a ReactionSender. Wire by type,
   * since everything is passed by position.
   */
  private final Provider<ChatMessagesRepository> chatMapperProvider;

  private final Provider<UserSync> userManagerProvider;

  private final Provider<ReactionSender> chatApiClientProvider;

  private final Provider<SquadDetailEventManager> squadDetailEventManagerProvider;

  private final Provider<PubnubInitializer> pubnubRepositoryProvider;

  /**
   * Supplies a PollIntervalCalculator. It is ninth among the constructor parameters but tenth in
   * newInstance, because squadId is inserted second.
   */
  private final Provider<PollIntervalCalculator> getUserSendMessageDelayProvider;

  private final Provider<BottomSheetController> modalBottomSheetControllerProvider;

  private final Provider<GetPublicSquadBannedState> getPublicSquadBannedStateProvider;

  private final Provider<ChatPrefsHolder> getChatNotificationObjectProvider;

  /**
   * Supplies SquadStatusManager.Factory, not a SquadStatusManager, so the view model receives the
   * factory itself.
   */
  private final Provider<SquadStatusManager.Factory> squadStatusFactoryProvider;

  private final Provider<SquadSharedPrefs> squadSharedPrefsProvider;

  private final Provider<GetChatUiState> getChatUiStateProvider;

  /**
   * Stores providers only, without calling them or checking them for null. A null provider fails
   * with a NullPointerException on the first get(squadId), not here.
   */
  public BrimeTraViewModel_Factory(Provider<Context> contextProvider,
      Provider<SquadsRepository> squadManagerProvider,
      Provider<BrimeTraController> brimeTraManagerProvider,
      Provider<ChatMessagesRepository> chatMapperProvider, Provider<UserSync> userManagerProvider,
      Provider<ReactionSender> chatApiClientProvider,
      Provider<SquadDetailEventManager> squadDetailEventManagerProvider,
      Provider<PubnubInitializer> pubnubRepositoryProvider,
      Provider<PollIntervalCalculator> getUserSendMessageDelayProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider,
      Provider<GetPublicSquadBannedState> getPublicSquadBannedStateProvider,
      Provider<ChatPrefsHolder> getChatNotificationObjectProvider,
      Provider<SquadStatusManager.Factory> squadStatusFactoryProvider,
      Provider<SquadSharedPrefs> squadSharedPrefsProvider,
      Provider<GetChatUiState> getChatUiStateProvider) {
    this.contextProvider = contextProvider;
    this.squadManagerProvider = squadManagerProvider;
    this.brimeTraManagerProvider = brimeTraManagerProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.userManagerProvider = userManagerProvider;
    this.chatApiClientProvider = chatApiClientProvider;
    this.squadDetailEventManagerProvider = squadDetailEventManagerProvider;
    this.pubnubRepositoryProvider = pubnubRepositoryProvider;
    this.getUserSendMessageDelayProvider = getUserSendMessageDelayProvider;
    this.modalBottomSheetControllerProvider = modalBottomSheetControllerProvider;
    this.getPublicSquadBannedStateProvider = getPublicSquadBannedStateProvider;
    this.getChatNotificationObjectProvider = getChatNotificationObjectProvider;
    this.squadStatusFactoryProvider = squadStatusFactoryProvider;
    this.squadSharedPrefsProvider = squadSharedPrefsProvider;
    this.getChatUiStateProvider = getChatUiStateProvider;
  }

  /**
   * squadId passes through with no null or empty check. It goes second in the argument list,
   * between context and squadManager, to match BrimeTraViewModel's constructor. Each call builds
   * a new view model and calls get() on all fifteen fields.
   */
  public BrimeTraViewModel get(String squadId) {
    // Providers resolve left to right in argument order. For example, contextProvider.get() runs
    // first and getChatUiStateProvider.get() runs last. If one throws, the providers after it are
    // not called and no view model is built.
    return newInstance(contextProvider.get(), squadId, squadManagerProvider.get(), brimeTraManagerProvider.get(), chatMapperProvider.get(), userManagerProvider.get(), chatApiClientProvider.get(), squadDetailEventManagerProvider.get(), pubnubRepositoryProvider.get(), getUserSendMessageDelayProvider.get(), modalBottomSheetControllerProvider.get(), getPublicSquadBannedStateProvider.get(), getChatNotificationObjectProvider.get(), squadStatusFactoryProvider.get(), squadSharedPrefsProvider.get(), getChatUiStateProvider.get());
  }

  /**
   * Matches the constructor one-for-one, with no caching. BrimeTraViewModel_Factory_Impl.create
   * wraps the resulting factory for callers that only know BrimeTraViewModel.Factory.
   */
  public static BrimeTraViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SquadsRepository> squadManagerProvider,
      Provider<BrimeTraController> brimeTraManagerProvider,
      Provider<ChatMessagesRepository> chatMapperProvider, Provider<UserSync> userManagerProvider,
      Provider<ReactionSender> chatApiClientProvider,
      Provider<SquadDetailEventManager> squadDetailEventManagerProvider,
      Provider<PubnubInitializer> pubnubRepositoryProvider,
      Provider<PollIntervalCalculator> getUserSendMessageDelayProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider,
      Provider<GetPublicSquadBannedState> getPublicSquadBannedStateProvider,
      Provider<ChatPrefsHolder> getChatNotificationObjectProvider,
      Provider<SquadStatusManager.Factory> squadStatusFactoryProvider,
      Provider<SquadSharedPrefs> squadSharedPrefsProvider,
      Provider<GetChatUiState> getChatUiStateProvider) {
    return new BrimeTraViewModel_Factory(contextProvider, squadManagerProvider, brimeTraManagerProvider, chatMapperProvider, userManagerProvider, chatApiClientProvider, squadDetailEventManagerProvider, pubnubRepositoryProvider, getUserSendMessageDelayProvider, modalBottomSheetControllerProvider, getPublicSquadBannedStateProvider, getChatNotificationObjectProvider, squadStatusFactoryProvider, squadSharedPrefsProvider, getChatUiStateProvider);
  }

  /**
   * Arguments keep the BrimeTraViewModel constructor order. squadId is the only one that get()
   * does not draw from a field.
   */
  public static BrimeTraViewModel newInstance(Context context, String squadId,
      SquadsRepository squadManager, BrimeTraController brimeTraManager,
      ChatMessagesRepository chatMapper, UserSync userManager, ReactionSender chatApiClient,
      SquadDetailEventManager squadDetailEventManager, PubnubInitializer pubnubRepository,
      PollIntervalCalculator getUserSendMessageDelay,
      BottomSheetController modalBottomSheetController,
      GetPublicSquadBannedState getPublicSquadBannedState,
      ChatPrefsHolder getChatNotificationObject, SquadStatusManager.Factory squadStatusFactory,
      SquadSharedPrefs squadSharedPrefs, GetChatUiState getChatUiState) {
    // squadId is the only String in this positional call and sits second, right after context. Any
    // change to BrimeTraViewModel's parameter order must be mirrored here, in get(squadId) and in
    // newInstance's signature.
    return new BrimeTraViewModel(context, squadId, squadManager, brimeTraManager, chatMapper, userManager, chatApiClient, squadDetailEventManager, pubnubRepository, getUserSendMessageDelay, modalBottomSheetController, getPublicSquadBannedState, getChatNotificationObject, squadStatusFactory, squadSharedPrefs, getChatUiState);
  }
}
