/*
 * Exposes the CustomiseSquadViewModel key as a Provider<String> from one shared, stateless
 * instance. get and provide both read KeyModule.provide, then run Dagger's not-null check, which
 * throws only on null.
 */
package com.selmenix.squad.ui.create;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class CustomiseSquadViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomiseSquadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = CustomiseSquadViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Lazy holder: INSTANCE is created on the first getInstance call, with thread safety from JVM
   * class initialisation.
   */
  public static final class InstanceHolder {
    private static final CustomiseSquadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomiseSquadViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CustomiseSquadViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
