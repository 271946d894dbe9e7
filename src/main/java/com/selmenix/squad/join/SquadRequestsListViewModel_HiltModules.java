/*
 * Holds the two Hilt modules for SquadRequestsListViewModel: BindsModule exposes the view model as
 * a ViewModel, and KeyModule names it by its fully qualified class name.
 */
package com.selmenix.squad.join;

import androidx.lifecycle.ViewModel;

public final class SquadRequestsListViewModel_HiltModules {
  private SquadRequestsListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SquadRequestsListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.selmenix.squad.join.SquadRequestsListViewModel";
    }
  }
}
