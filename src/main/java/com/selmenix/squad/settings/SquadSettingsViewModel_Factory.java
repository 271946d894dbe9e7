/*
 * Builds a SquadSettingsViewModel from five dependencies: a Context, a UserSync, a
 * SquadsRepository, a PubnubInitializer and a BottomSheetController. The constructor and create()
 * only store their providers. get() resolves each provider in field order and passes the results
 * to newInstance, the one place that calls the view model constructor, so every get() yields a new
 * view model.
 */
package com.selmenix.squad.settings;

import android.content.Context;

import app.modal.BottomSheetController;

import app.squads.SquadsRepository;

import account.sync.PubnubInitializer;
import account.sync.UserSync;

import dagger.internal.Provider;

public final class SquadSettingsViewModel_Factory implements Provider<SquadSettingsViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the UserSync, passed second; the field name differs from the type, so go by the type.
   */
  private final Provider<UserSync> userManagerProvider;

  private final Provider<SquadsRepository> squadManagerProvider;

  /**
   * Supplies the PubnubInitializer that becomes the fourth constructor argument.
   */
  private final Provider<PubnubInitializer> pubnubRepositoryProvider;

  private final Provider<BottomSheetController> modalBottomSheetControllerProvider;

  public SquadSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserSync> userManagerProvider, Provider<SquadsRepository> squadManagerProvider,
      Provider<PubnubInitializer> pubnubRepositoryProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.squadManagerProvider = squadManagerProvider;
    this.pubnubRepositoryProvider = pubnubRepositoryProvider;
    this.modalBottomSheetControllerProvider = modalBottomSheetControllerProvider;
  }

  @Override
  public SquadSettingsViewModel get() {
    // Each provider is called anew in field order, context first; if one throws, no view model is
    // built.
    return newInstance(contextProvider.get(), userManagerProvider.get(), squadManagerProvider.get(), pubnubRepositoryProvider.get(), modalBottomSheetControllerProvider.get());
  }

  public static SquadSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserSync> userManagerProvider, Provider<SquadsRepository> squadManagerProvider,
      Provider<PubnubInitializer> pubnubRepositoryProvider,
      Provider<BottomSheetController> modalBottomSheetControllerProvider) {
    return new SquadSettingsViewModel_Factory(contextProvider, userManagerProvider, squadManagerProvider, pubnubRepositoryProvider, modalBottomSheetControllerProvider);
  }

  /**
   * Parameter order must match the SquadSettingsViewModel constructor; all five types differ, so a
   * swap would not compile.
   */
  public static SquadSettingsViewModel newInstance(Context context, UserSync userManager,
      SquadsRepository squadManager, PubnubInitializer pubnubRepository,
      BottomSheetController modalBottomSheetController) {
    return new SquadSettingsViewModel(context, userManager, squadManager, pubnubRepository, modalBottomSheetController);
  }
}
