/*
 * Builds SquadBadgeSettingsViewModel objects. The component passes three providers to create, and
 * each get call pulls one value from every provider and hands them to the constructor through
 * newInstance.
 */
package com.selmenix.squad.settings.avatar;

import api.GraphQlClient;

import app.squad3.SquadMapper;

import app.squads.SquadsRepository;

import dagger.internal.Provider;

public final class SquadBadgeSettingsViewModel_Factory implements Provider {
    private final Provider<GraphQlClient> remoteRepositoryProvider;
    private final Provider<SquadMapper> getSquadModelMapperProvider;
    private final Provider<SquadsRepository> squadManagerProvider;

    /**
     * Parameters come in the order GraphQlClient, SquadsRepository, SquadMapper. The fields are
     * declared in another order, and get follows the parameter order.
     */
    public SquadBadgeSettingsViewModel_Factory(Provider<GraphQlClient> remoteRepositoryProvider, Provider<SquadsRepository> squadManagerProvider, Provider<SquadMapper> getSquadModelMapperProvider) {
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.squadManagerProvider = squadManagerProvider;
        this.getSquadModelMapperProvider = getSquadModelMapperProvider;
    }

    public static SquadBadgeSettingsViewModel_Factory create(Provider<GraphQlClient> remoteRepositoryProvider, Provider<SquadsRepository> squadManagerProvider, Provider<SquadMapper> getSquadModelMapperProvider) {
        return new SquadBadgeSettingsViewModel_Factory(remoteRepositoryProvider, squadManagerProvider, getSquadModelMapperProvider);
    }

    /**
     * Static, so code that already holds the three dependencies can build the ViewModel without
     * providers.
     */
    public static SquadBadgeSettingsViewModel newInstance(GraphQlClient graphQlClient, SquadsRepository squadsRepository, SquadMapper squadMapper) {
        return new SquadBadgeSettingsViewModel(graphQlClient, squadsRepository, squadMapper);
    }

    @Override
    public SquadBadgeSettingsViewModel get() {
        // Providers are read on every call, so whether instances are shared depends on their
        // bindings, not on this factory.
        return newInstance(this.remoteRepositoryProvider.get(), this.squadManagerProvider.get(), this.getSquadModelMapperProvider.get());
    }
}
