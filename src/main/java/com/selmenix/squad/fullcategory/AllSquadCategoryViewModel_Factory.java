/*
 * Supplies AllSquadCategoryViewModel instances with seven dependencies: an Android Context, a
 * SavedStateHandle, two squad repositories, a use case for squad item UI state, a friends
 * repository and a bottom sheet controller. The factory keeps one Dagger provider per dependency.
 * get resolves all seven and passes them to newInstance in constructor order. The constructor and
 * the static create are interchangeable ways to build the factory.
 */
package com.selmenix.squad.fullcategory;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.selmenix.squad.usecases.GetSquadItemUiState;

import app.squad2.SquadRepository;

import friends2.FriendsRepository2;

import app.squads.SquadsRepository;

import dagger.internal.Provider;

import app.modal.BottomSheetController;

/**
 * Implements the raw Provider type; get's AllSquadCategoryViewModel return type is a covariant
 * override of its Object result, so callers need no cast.
 */
public final class AllSquadCategoryViewModel_Factory implements Provider {
  private final Provider<Context> contextProvider;

  /**
   * Resolved anew in every get like the other providers, so each view model receives whatever
   * handle the provider returns at that moment rather than one fixed when the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SquadRepository> squadApiClientProvider;

  private final Provider<SquadsRepository> squadManagerProvider;

  private final Provider<GetSquadItemUiState> getSquadItemUiStateProvider;

  private final Provider<FriendsRepository2> friendsManagerProvider;

  private final Provider<BottomSheetController> modalBottomSheetControllerProvider;

  public AllSquadCategoryViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SquadRepository> squadApiClientProvider,
      Provider<SquadsRepository> squadManagerProvider,
      Provider<GetSquadItemUiState> getSquadItemUiStateProvider,
      Provider<FriendsRepository2> friendsManagerProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.squadApiClientProvider = squadApiClientProvider;
    this.squadManagerProvider = squadManagerProvider;
    this.getSquadItemUiStateProvider = getSquadItemUiStateProvider;
    this.friendsManagerProvider = friendsManagerProvider;
    this.modalBottomSheetControllerProvider = modalBottomSheetControllerProvider;
  }

  /**
   * Every get creates a new view model and resolves all seven providers; nothing is cached.
   * Provider values are read in the same order as newInstance's parameters. Each parameter has a
   * distinct type, so swapping two of them fails to compile rather than silently miswiring.
   */
  @Override
  public AllSquadCategoryViewModel get() {
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), squadApiClientProvider.get(), squadManagerProvider.get(), getSquadItemUiStateProvider.get(), friendsManagerProvider.get(), modalBottomSheetControllerProvider.get());
  }

  public static AllSquadCategoryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SquadRepository> squadApiClientProvider,
      Provider<SquadsRepository> squadManagerProvider,
      Provider<GetSquadItemUiState> getSquadItemUiStateProvider,
      Provider<FriendsRepository2> friendsManagerProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider) {
    return new AllSquadCategoryViewModel_Factory(contextProvider, savedStateHandleProvider, squadApiClientProvider, squadManagerProvider, getSquadItemUiStateProvider, friendsManagerProvider, modalBottomSheetControllerProvider);
  }

  /**
   * The only constructor call in this factory; get routes through it, and callers that already
   * hold the seven dependencies can use it directly.
   */
  public static AllSquadCategoryViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, SquadRepository squadApiClient,
      SquadsRepository squadManager, GetSquadItemUiState getSquadItemUiState,
      FriendsRepository2 friendsManager, BottomSheetController modalBottomSheetController) {
    return new AllSquadCategoryViewModel(context, savedStateHandle, squadApiClient, squadManager, getSquadItemUiState, friendsManager, modalBottomSheetController);
  }
}
