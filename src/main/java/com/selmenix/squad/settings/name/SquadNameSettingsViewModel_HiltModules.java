/*
 * Holds two nested module types for SquadNameSettingsViewModel: BindsModule exposes the view model
 * as a ViewModel, and KeyModule supplies its fully qualified class name as a string key.
 */
package com.selmenix.squad.settings.name;

import androidx.lifecycle.ViewModel;

public final class SquadNameSettingsViewModel_HiltModules {
    private SquadNameSettingsViewModel_HiltModules() {
    }

    /**
     * Abstract with a private constructor, so binds is only a declaration and the type is never
     * instantiated.
     */
    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SquadNameSettingsViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            // The returned string is the view model's fully qualified class name, used as its key.
            return "com.selmenix.squad.settings.name.SquadNameSettingsViewModel";
        }
    }
}
