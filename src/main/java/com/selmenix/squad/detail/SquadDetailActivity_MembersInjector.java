/*
 * Sets SquadDetailActivity's bottomSheetController and validateController fields from two Dagger
 * providers. injectMembers pulls one value from each provider per call, in that order, and passes
 * it to a public static setter that can also be called without an instance of this class.
 */
package com.selmenix.squad.detail;

import app.animation.FlowTrigger;

import app.modal.BottomSheetController;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class SquadDetailActivity_MembersInjector implements MembersInjector<SquadDetailActivity> {
  private final Provider<BottomSheetController> bottomSheetControllerProvider;

  private final Provider<FlowTrigger> validateControllerProvider;

  public SquadDetailActivity_MembersInjector(
      Provider<BottomSheetController> bottomSheetControllerProvider,
      Provider<FlowTrigger> validateControllerProvider) {
    this.bottomSheetControllerProvider = bottomSheetControllerProvider;
    this.validateControllerProvider = validateControllerProvider;
  }

  public static MembersInjector<SquadDetailActivity> create(
      Provider<BottomSheetController> bottomSheetControllerProvider,
      Provider<FlowTrigger> validateControllerProvider) {
    return new SquadDetailActivity_MembersInjector(bottomSheetControllerProvider, validateControllerProvider);
  }

  @Override
  public void injectMembers(SquadDetailActivity instance) {
    // Providers are asked again on every call, so whether the field gets a fresh or shared object
    // depends on each binding's scope.
    injectBottomSheetController(instance, bottomSheetControllerProvider.get());
    injectValidateController(instance, validateControllerProvider.get());
  }

  public static void injectBottomSheetController(SquadDetailActivity instance,
      BottomSheetController bottomSheetController) {
    // Writes the field directly, so the field must not be private.
    instance.bottomSheetController = bottomSheetController;
  }

  public static void injectValidateController(SquadDetailActivity instance,
      FlowTrigger validateController) {
    instance.validateController = validateController;
  }
}
