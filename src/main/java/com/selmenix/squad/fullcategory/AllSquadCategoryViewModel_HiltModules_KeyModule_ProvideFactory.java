/*
 * Exposes KeyModule's view model key two ways: through the static provide, and through one shared
 * Provider instance whose get delegates to provide. provide checks the key for null before
 * returning it.
 */
package com.selmenix.squad.fullcategory;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AllSquadCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AllSquadCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = AllSquadCategoryViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNull(key);
    return key;
  }

  /**
   * Nested holder, so INSTANCE is created when getInstance is first called. create therefore
   * always returns that same single object.
   */
  public static final class InstanceHolder {
    private static final AllSquadCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllSquadCategoryViewModel_HiltModules_KeyModule_ProvideFactory();

    public static AllSquadCategoryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
