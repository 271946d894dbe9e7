/*
 * Holds two nested module types for SquadNotificationsViewModel: BindsModule exposes the view
 * model as a ViewModel, and KeyModule supplies its fully qualified class name as a string key.
 */
package com.selmenix.squad.settings.notifications;

import androidx.lifecycle.ViewModel;

public final class SquadNotificationsViewModel_HiltModules {
    private SquadNotificationsViewModel_HiltModules() {
    }

    /**
     * Abstract with a private constructor, so binds is only a declaration and the type is never
     * instantiated.
     */
    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SquadNotificationsViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            // The returned string is the view model's fully qualified class name, used as its key.
            return "com.selmenix.squad.settings.notifications.SquadNotificationsViewModel";
        }
    }
}
