/*
 * Builds a SquadSearchViewModel from eleven dependencies, each held as its own Provider. The
 * constructor and create() only store the providers; nothing is resolved until get(), which asks
 * every provider for an instance and hands them to newInstance in one fixed order. newInstance is
 * the single place that calls the view model constructor, so both get() and callers that already
 * hold the objects go through the same argument order. Every get() yields a new view model and
 * fresh provider lookups, with no caching in this class.
 */
package com.selmenix.squad.search;

import android.content.Context;

import app.modal.BottomSheetController;

import app.squad2.SquadRepository;

import app.squads.SquadsRepository;

import account.sync.UserSync;

import com.selmenix.squad.usecases.GetIsPublicSquadEnabled;
import com.selmenix.squad.usecases.GetJoinSquadState;
import com.selmenix.squad.usecases.GetSquadItemUiState;

import friends2.FriendsRepository2;

import dagger.internal.Provider;

import squad2.JoinStatusResolver;

import squad2.SquadJoinService;

public final class SquadSearchViewModel_Factory implements Provider<SquadSearchViewModel> {
  /**
   * Supplies the Android Context, the first constructor argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the SquadsRepository; the field name does not match the type, so go by the type.
   */
  private final Provider<SquadsRepository> squadManagerProvider;

  /**
   * Supplies the SquadRepository, a different type from the SquadsRepository above.
   */
  private final Provider<SquadRepository> squadApiClientProvider;

  private final Provider<GetSquadItemUiState> getSquadItemUiStateProvider;

  private final Provider<FriendsRepository2> friendsManagerProvider;

  private final Provider<UserSync> userManagerProvider;

  private final Provider<BottomSheetController> modalBottomSheetControllerProvider;

  /**
   * Supplies the SquadJoinService used as the eighth constructor argument.
   */
  private final Provider<SquadJoinService> joinsSquadUseCaseProvider;

  private final Provider<GetJoinSquadState> getJoinSquadStateProvider;

  /**
   * Supplies the JoinStatusResolver, passed as the tenth argument.
   */
  private final Provider<JoinStatusResolver> getPublicSquadStatusProvider;

  private final Provider<GetIsPublicSquadEnabled> getIsPublicSquadEnabledProvider;

  /**
   * Only stores the eleven providers; none is called here, so building the factory cannot fail on
   * a missing dependency until get() runs.
   */
  public SquadSearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<SquadsRepository> squadManagerProvider,
      Provider<SquadRepository> squadApiClientProvider,
      Provider<GetSquadItemUiState> getSquadItemUiStateProvider,
      Provider<FriendsRepository2> friendsManagerProvider,
      Provider<UserSync> userManagerProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider,
      Provider<SquadJoinService> joinsSquadUseCaseProvider,
      Provider<GetJoinSquadState> getJoinSquadStateProvider,
      Provider<JoinStatusResolver> getPublicSquadStatusProvider,
      Provider<GetIsPublicSquadEnabled> getIsPublicSquadEnabledProvider) {
    this.contextProvider = contextProvider;
    this.squadManagerProvider = squadManagerProvider;
    this.squadApiClientProvider = squadApiClientProvider;
    this.getSquadItemUiStateProvider = getSquadItemUiStateProvider;
    this.friendsManagerProvider = friendsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.modalBottomSheetControllerProvider = modalBottomSheetControllerProvider;
    this.joinsSquadUseCaseProvider = joinsSquadUseCaseProvider;
    this.getJoinSquadStateProvider = getJoinSquadStateProvider;
    this.getPublicSquadStatusProvider = getPublicSquadStatusProvider;
    this.getIsPublicSquadEnabledProvider = getIsPublicSquadEnabledProvider;
  }

  @Override
  public SquadSearchViewModel get() {
    // Resolves all eleven providers in field order, context first and the public-squad flag last,
    // then builds a new view model; if any provider throws, no view model is created.
    return newInstance(contextProvider.get(), squadManagerProvider.get(), squadApiClientProvider.get(), getSquadItemUiStateProvider.get(), friendsManagerProvider.get(), userManagerProvider.get(), modalBottomSheetControllerProvider.get(), joinsSquadUseCaseProvider.get(), getJoinSquadStateProvider.get(), getPublicSquadStatusProvider.get(), getIsPublicSquadEnabledProvider.get());
  }

  /**
   * Same as the constructor, kept as a static entry point for callers that wire the factory.
   */
  public static SquadSearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SquadsRepository> squadManagerProvider,
      Provider<SquadRepository> squadApiClientProvider,
      Provider<GetSquadItemUiState> getSquadItemUiStateProvider,
      Provider<FriendsRepository2> friendsManagerProvider,
      Provider<UserSync> userManagerProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider,
      Provider<SquadJoinService> joinsSquadUseCaseProvider,
      Provider<GetJoinSquadState> getJoinSquadStateProvider,
      Provider<JoinStatusResolver> getPublicSquadStatusProvider,
      Provider<GetIsPublicSquadEnabled> getIsPublicSquadEnabledProvider) {
    return new SquadSearchViewModel_Factory(contextProvider, squadManagerProvider, squadApiClientProvider, getSquadItemUiStateProvider, friendsManagerProvider, userManagerProvider, modalBottomSheetControllerProvider, joinsSquadUseCaseProvider, getJoinSquadStateProvider, getPublicSquadStatusProvider, getIsPublicSquadEnabledProvider);
  }

  /**
   * The parameter order here must match the SquadSearchViewModel constructor; because every
   * parameter has a different type, a mismatch would not compile.
   */
  public static SquadSearchViewModel newInstance(Context context, SquadsRepository squadManager,
      SquadRepository squadApiClient, GetSquadItemUiState getSquadItemUiState,
      FriendsRepository2 friendsManager, UserSync userManager,
      BottomSheetController modalBottomSheetController, SquadJoinService joinsSquadUseCase,
      GetJoinSquadState getJoinSquadState, JoinStatusResolver getPublicSquadStatus,
      GetIsPublicSquadEnabled getIsPublicSquadEnabled) {
    return new SquadSearchViewModel(context, squadManager, squadApiClient, getSquadItemUiState, friendsManager, userManager, modalBottomSheetController, joinsSquadUseCase, getJoinSquadState, getPublicSquadStatus, getIsPublicSquadEnabled);
  }
}
