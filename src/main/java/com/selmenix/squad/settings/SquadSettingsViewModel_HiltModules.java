/*
 * Holds the two Hilt modules for SquadSettingsViewModel: BindsModule exposes it as a ViewModel and
 * KeyModule names it by its fully qualified class name.
 */
package com.selmenix.squad.settings;

import androidx.lifecycle.ViewModel;

public final class SquadSettingsViewModel_HiltModules {
  private SquadSettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SquadSettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.selmenix.squad.settings.SquadSettingsViewModel";
    }
  }
}
