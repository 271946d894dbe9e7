/*
 * Groups a binds method exposing CustomiseSquadViewModel as a ViewModel and a string key for it.
 */
package com.selmenix.squad.ui.create;

import androidx.lifecycle.ViewModel;

public final class CustomiseSquadViewModel_HiltModules {
  private CustomiseSquadViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CustomiseSquadViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key matches the fully qualified name of CustomiseSquadViewModel in this package.
      return "com.selmenix.squad.ui.create.CustomiseSquadViewModel";
    }
  }
}
