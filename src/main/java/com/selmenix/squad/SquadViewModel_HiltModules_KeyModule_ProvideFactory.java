/*
 * Exposes the SquadViewModel key string from SquadViewModel_HiltModules.KeyModule through a single
 * shared provider instance. Both get() and the static provide() return that key after a non-null
 * check.
 */
package com.selmenix.squad;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SquadViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static SquadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = SquadViewModel_HiltModules.KeyModule.provide();
    // Null check on the provided key
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized (for example by the first create()
     * call), and JVM class initialization makes that one-time creation thread-safe.
     */
    private static final SquadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SquadViewModel_HiltModules_KeyModule_ProvideFactory();

    public static SquadViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
