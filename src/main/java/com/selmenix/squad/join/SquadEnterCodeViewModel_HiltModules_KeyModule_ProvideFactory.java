/*
 * Makes SquadEnterCodeViewModel's key available through the static provide and through one shared
 * Provider instance. Both paths return the same null-checked constant.
 */
package com.selmenix.squad.join;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SquadEnterCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static SquadEnterCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = SquadEnterCodeViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNull(key);
    return key;
  }

  /**
   * The holder defers creating INSTANCE until getInstance is first called; after that, create
   * returns the same object every time.
   */
  public static final class InstanceHolder {
    private static final SquadEnterCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SquadEnterCodeViewModel_HiltModules_KeyModule_ProvideFactory();

    public static SquadEnterCodeViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
