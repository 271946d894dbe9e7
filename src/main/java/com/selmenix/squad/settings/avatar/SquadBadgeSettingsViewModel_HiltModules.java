/*
 * Holds two nested module classes for SquadBadgeSettingsViewModel. BindsModule declares it as a
 * ViewModel binding, and KeyModule returns its fully qualified class name as the key.
 */
package com.selmenix.squad.settings.avatar;

import androidx.lifecycle.ViewModel;

public final class SquadBadgeSettingsViewModel_HiltModules {
    private SquadBadgeSettingsViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SquadBadgeSettingsViewModel squadBadgeSettingsViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.selmenix.squad.settings.avatar.SquadBadgeSettingsViewModel";
        }
    }
}
