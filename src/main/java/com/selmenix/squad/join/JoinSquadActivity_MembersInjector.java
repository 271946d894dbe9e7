/*
 * Sets JoinSquadActivity's two injectable fields: a BottomSheetController, and a FlowTrigger
 * stored as validateController. injectMembers takes one value from each provider and assigns it
 * through the static helpers. Those helpers can also be called directly with already-resolved
 * values.
 */
package com.selmenix.squad.join;

import app.animation.FlowTrigger;

import dagger.internal.Provider;

import app.modal.BottomSheetController;

import dagger.MembersInjector;

public final class JoinSquadActivity_MembersInjector implements MembersInjector<JoinSquadActivity> {
  private final Provider<BottomSheetController> bottomSheetControllerProvider;

  private final Provider<FlowTrigger> validateControllerProvider;

  public JoinSquadActivity_MembersInjector(
      Provider<BottomSheetController> bottomSheetControllerProvider,
      Provider<FlowTrigger> validateControllerProvider) {
    this.bottomSheetControllerProvider = bottomSheetControllerProvider;
    this.validateControllerProvider = validateControllerProvider;
  }

  public static MembersInjector<JoinSquadActivity> create(
      Provider<BottomSheetController> bottomSheetControllerProvider,
      Provider<FlowTrigger> validateControllerProvider) {
    return new JoinSquadActivity_MembersInjector(bottomSheetControllerProvider, validateControllerProvider);
  }

  /**
   * Both fields are assigned directly, so they cannot be private in JoinSquadActivity. Each call
   * replaces any value the fields already hold.
   */
  @Override
  public void injectMembers(JoinSquadActivity instance) {
    injectBottomSheetController(instance, bottomSheetControllerProvider.get());
    injectValidateController(instance, validateControllerProvider.get());
  }

  public static void injectBottomSheetController(JoinSquadActivity instance,
      BottomSheetController bottomSheetController) {
    instance.bottomSheetController = bottomSheetController;
  }

  /**
   * The FlowTrigger is stored under the field name validateController; the helper sets only that
   * field.
   */
  public static void injectValidateController(JoinSquadActivity instance,
      FlowTrigger validateController) {
    instance.validateController = validateController;
  }
}
