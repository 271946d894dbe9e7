/*
 * Holds two nested module holders for SquadViewModel: KeyModule returns its fully qualified class
 * name as a key, and BindsModule declares it as a ViewModel.
 */
package com.selmenix.squad;

import androidx.lifecycle.ViewModel;

public final class SquadViewModel_HiltModules {
  private SquadViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.selmenix.squad.SquadViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SquadViewModel vm);
  }
}
