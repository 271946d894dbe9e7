/*
 * Exposes the SquadSearchViewModel key string as a Provider. All create() calls return one shared
 * instance, and get() delegates to the static provide(), which reads the string from KeyModule.
 */
package com.selmenix.squad.search;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class SquadSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SquadSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = SquadSearchViewModel_HiltModules.KeyModule.provide();
    // Fails fast on a null key; the KeyModule value is a constant literal, so this never throws.
    Preconditions.checkNotNull(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final SquadSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SquadSearchViewModel_HiltModules_KeyModule_ProvideFactory();

    public static SquadSearchViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
