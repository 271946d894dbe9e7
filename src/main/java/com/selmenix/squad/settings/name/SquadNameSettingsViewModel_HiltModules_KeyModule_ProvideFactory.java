/*
 * Exposes the SquadNameSettingsViewModel key string from KeyModule as a Provider. create returns
 * one shared instance held in InstanceHolder, which the JVM initialises on first access. get and
 * the static provide both return the key after a non-null check.
 */
package com.selmenix.squad.settings.name;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SquadNameSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SquadNameSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = SquadNameSettingsViewModel_HiltModules.KeyModule.provide();
    // Throws if the module returned null, so callers never receive a null key.
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  public static final class InstanceHolder {
    private static final SquadNameSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SquadNameSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
