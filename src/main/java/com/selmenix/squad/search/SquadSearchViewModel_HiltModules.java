/*
 * Holds the two Hilt modules for SquadSearchViewModel: BindsModule exposes it as a ViewModel and
 * KeyModule names it by its fully qualified class name.
 */
package com.selmenix.squad.search;

import androidx.lifecycle.ViewModel;

public final class SquadSearchViewModel_HiltModules {
  private SquadSearchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SquadSearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.selmenix.squad.search.SquadSearchViewModel";
    }
  }
}
