/*
 * Builds PublicSquadProfileStatsViewModel objects where the caller supplies the squad id and
 * Dagger providers supply the other four dependencies. The constructor stores the providers, and
 * create is a static shortcut for that constructor. get(squadId) takes one value from each
 * provider and passes them, with the id, to newInstance, which calls the view model constructor.
 */
package com.selmenix.squad.settings.publicsquadsstats;

import android.content.Context;

import app.squads.SquadsRepository;

import app.modal.BottomSheetController;

import account.sync.UserSync;

import dagger.internal.Provider;

public final class PublicSquadProfileStatsViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UserSync> userManagerProvider;

  private final Provider<SquadsRepository> squadManagerProvider;

  private final Provider<BottomSheetController> modalBottomSheetControllerProvider;

  public PublicSquadProfileStatsViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserSync> userManagerProvider, Provider<SquadsRepository> squadManagerProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.squadManagerProvider = squadManagerProvider;
    this.modalBottomSheetControllerProvider = modalBottomSheetControllerProvider;
  }

  public static PublicSquadProfileStatsViewModel_Factory create(
      Provider<Context> contextProvider, Provider<UserSync> userManagerProvider,
      Provider<SquadsRepository> squadManagerProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider) {
    return new PublicSquadProfileStatsViewModel_Factory(contextProvider, userManagerProvider, squadManagerProvider, modalBottomSheetControllerProvider);
  }

  /**
   * Argument order here must match the view model constructor: context, squad id, then user sync,
   * squads repository and bottom sheet controller.
   */
  public static PublicSquadProfileStatsViewModel newInstance(Context context,
      String squadId, UserSync userManager, SquadsRepository squadManager,
      BottomSheetController modalBottomSheetController) {
    return new PublicSquadProfileStatsViewModel(context, squadId, userManager, squadManager, modalBottomSheetController);
  }

  /**
   * Every call builds a new view model. Whether the context and services are shared between calls
   * depends on how each provider was bound, not on this class.
   */
  public PublicSquadProfileStatsViewModel get(String squadId) {
    return newInstance(contextProvider.get(), squadId, userManagerProvider.get(), squadManagerProvider.get(), modalBottomSheetControllerProvider.get());
  }
}
