/*
 * Pairs a ViewModel binding declaration for JoinSquadMainViewModel with a KeyModule that returns
 * the class's fully qualified name as a constant string.
 */
package com.selmenix.squad.join;

import androidx.lifecycle.ViewModel;

public final class JoinSquadMainViewModel_HiltModules {
  private JoinSquadMainViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(JoinSquadMainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.selmenix.squad.join.JoinSquadMainViewModel";
    }
  }
}
