/*
 * Groups two holders for ShareGoatViewModel: an abstract binds method that exposes it as a
 * ViewModel, and a string key for it.
 */
package com.selmenix.squad.share;

import androidx.lifecycle.ViewModel;

public final class ShareGoatViewModel_HiltModules {
  private ShareGoatViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShareGoatViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key matches the fully qualified name of ShareGoatViewModel in this package.
      return "com.selmenix.squad.share.ShareGoatViewModel";
    }
  }
}
