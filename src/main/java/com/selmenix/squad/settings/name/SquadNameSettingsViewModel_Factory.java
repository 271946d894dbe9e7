/*
 * Builds SquadNameSettingsViewModel instances from a GraphQlClient and a SquadsRepository, each
 * taken from its own provider. create wraps the two providers. On every call, get asks each
 * provider for a value and passes both to the constructor through newInstance.
 */
package com.selmenix.squad.settings.name;

import app.squads.SquadsRepository;

import api.GraphQlClient;

import dagger.internal.Provider;

public final class SquadNameSettingsViewModel_Factory implements Provider<SquadNameSettingsViewModel> {
    private final Provider<GraphQlClient> remoteRepositoryProvider;
    private final Provider<SquadsRepository> squadManagerProvider;

    /**
     * provider goes to remoteRepositoryProvider, which supplies the GraphQlClient, and provider2
     * goes to squadManagerProvider, which supplies the SquadsRepository.
     */
    public SquadNameSettingsViewModel_Factory(Provider<GraphQlClient> provider, Provider<SquadsRepository> provider2) {
        this.remoteRepositoryProvider = provider;
        this.squadManagerProvider = provider2;
    }

    public static SquadNameSettingsViewModel_Factory create(Provider<GraphQlClient> provider, Provider<SquadsRepository> provider2) {
        return new SquadNameSettingsViewModel_Factory(provider, provider2);
    }

    public static SquadNameSettingsViewModel newInstance(GraphQlClient graphQlClient, SquadsRepository squadsRepository) {
        return new SquadNameSettingsViewModel(graphQlClient, squadsRepository);
    }

    @Override // providers.Provider
    public SquadNameSettingsViewModel get() {
        // Arguments follow constructor order, with the GraphQlClient first and the
        // SquadsRepository second.
        return newInstance(this.remoteRepositoryProvider.get(), this.squadManagerProvider.get());
    }
}
