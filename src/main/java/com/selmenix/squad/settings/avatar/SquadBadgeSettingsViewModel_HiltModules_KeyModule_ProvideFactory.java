/*
 * Provider wrapper for KeyModule.provide. create hands back one shared instance held by
 * InstanceHolder, and get returns the key string after a null check.
 */
package com.selmenix.squad.settings.avatar;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class SquadBadgeSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * The holder class loads only on the first create call, which yields one instance without
     * explicit locking.
     */
    public static final class InstanceHolder {
        private static final SquadBadgeSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SquadBadgeSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static SquadBadgeSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = SquadBadgeSettingsViewModel_HiltModules.KeyModule.provide();
        // Fails fast if the module ever returns null instead of passing null on to callers.
        Preconditions.checkNotNull(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
