/*
 * Groups two nested modules for AllSquadCategoryViewModel. BindsModule declares the view model as
 * a ViewModel binding. KeyModule returns the class's fully qualified name as a constant string
 * key.
 */
package com.selmenix.squad.fullcategory;

import androidx.lifecycle.ViewModel;

public final class AllSquadCategoryViewModel_HiltModules {
  private AllSquadCategoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AllSquadCategoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.selmenix.squad.fullcategory.AllSquadCategoryViewModel";
    }
  }
}
