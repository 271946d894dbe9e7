/*
 * Pairs a ViewModel binding declaration for SquadEnterCodeViewModel with a KeyModule returning
 * that class's fully qualified name as a constant key.
 */
package com.selmenix.squad.join;

import androidx.lifecycle.ViewModel;

public final class SquadEnterCodeViewModel_HiltModules {
  private SquadEnterCodeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SquadEnterCodeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.selmenix.squad.join.SquadEnterCodeViewModel";
    }
  }
}
