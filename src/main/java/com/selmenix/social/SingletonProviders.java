package com.selmenix.social;

import providers.Provider;

import scoping.DoubleCheckProvider;

public final class SingletonProviders {
    /**
     * Singleton bindings: DoubleCheckProvider around ProviderFactory, where index selects the
     * binding.
     */
    public static Provider createSingletonProvider(AppComponent singletonCImpl, int index) {
        return DoubleCheckProvider.wrap(new AppComponent.ProviderFactory<>(singletonCImpl, index));
    }
}
