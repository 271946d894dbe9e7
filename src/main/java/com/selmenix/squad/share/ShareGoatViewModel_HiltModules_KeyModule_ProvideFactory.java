/*
 * Exposes the ShareGoatViewModel key as a Provider<String> backed by one shared, stateless
 * instance. Both get and provide read KeyModule.provide and run Dagger's not-null check, which
 * throws on null and always passes here.
 */
package com.selmenix.squad.share;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ShareGoatViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShareGoatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = ShareGoatViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Lazy holder: INSTANCE is built when getInstance first initialises this class, and JVM class
   * initialisation makes that thread-safe.
   */
  public static final class InstanceHolder {
    private static final ShareGoatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareGoatViewModel_HiltModules_KeyModule_ProvideFactory();

    public static ShareGoatViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
