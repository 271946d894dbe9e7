/*
 * Exposes the SquadRequestsListViewModel key string as a Provider. One shared instance serves
 * every create() call, and get() and the static provide() both return the same string from
 * KeyModule.
 */
package com.selmenix.squad.join;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class SquadRequestsListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SquadRequestsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = SquadRequestsListViewModel_HiltModules.KeyModule.provide();
    // Fails fast if the key is null; KeyModule returns a constant literal, so this check always
    // passes.
    Preconditions.checkNotNull(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final SquadRequestsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SquadRequestsListViewModel_HiltModules_KeyModule_ProvideFactory();

    public static SquadRequestsListViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
