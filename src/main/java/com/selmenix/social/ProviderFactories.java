/*
 * Holds two unrelated static helpers: one opens two nested replaceable groups on a Compose
 * Composer and reads the remembered value, and the other wraps a
 * MainComponentImpl.SwitchingProvider for cached lookup.
 */
package com.selmenix.social;

import dagger.internal.Provider;

import dagger.internal.SingleCheck;

import androidx.compose.runtime.Composer;

public final class ProviderFactories {
    /**
     * Leaves both groups open, opened by position and then oldValue, when reading the remembered value.
     */
    public static Object fetchPair(Composer composer, int position, int oldValue) {
        composer.startReplaceableGroup(position);
        composer.startReplaceableGroup(oldValue);
        return composer.rememberedValue();
    }

    public static Provider createCachedProvider(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, MainComponentImpl mainComponentImpl, int index) {
        // SingleCheck caches the first result without the locking that DoubleCheck uses.
        return SingleCheck.provider(new MainComponentImpl.SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, mainComponentImpl, index));
    }
}
