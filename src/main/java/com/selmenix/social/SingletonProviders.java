/*
 * Wraps an index-selected AppComponent.ProviderFactory in DoubleCheck, so that binding is built on
 * the first get() and then reused.
 */
package com.selmenix.social;

import dagger.internal.Provider;

import dagger.internal.DoubleCheck;

public final class SingletonProviders {
    public static Provider createSingletonProvider(AppComponent singletonCImpl, int index) {
        return DoubleCheck.provider(new AppComponent.ProviderFactory<>(singletonCImpl, index));
    }
}
