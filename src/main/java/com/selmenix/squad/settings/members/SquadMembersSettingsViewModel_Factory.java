/*
 * Builds SquadMembersSettingsViewModel objects from eight providers. The component calls create
 * once with the providers. Each get call then reads every provider in turn and passes the values
 * to newInstance, which calls the ViewModel constructor directly. No value is cached here, so
 * every get yields a new ViewModel, and whether its dependencies are shared depends only on how
 * each provider is bound.
 */
package com.selmenix.squad.settings.members;

import account.sync.UserSync;

import api.GraphQlClient;

import app.debug.DebugFlags;

import app.squad2.GameRemoteRepository;

import app.squads.SquadInvitationRepository;
import app.squads.SquadsRepository;

import com.selmenix.squad.usecases.FetchSquadUsersUseCase;

import friends2.FriendsRepository2;

import dagger.internal.Provider;

public final class SquadMembersSettingsViewModel_Factory implements Provider {
    /**
     * Fields are declared in a different order from the constructor parameters; only the parameter
     * order matters for wiring.
     */
    private final Provider<SquadsRepository> squadManagerProvider;
    private final Provider<GraphQlClient> remoteRepositoryProvider;
    private final Provider<FetchSquadUsersUseCase> fetchSquadUsersUseCaseProvider;
    private final Provider<GameRemoteRepository> squadInvitationApiClientProvider;
    private final Provider<DebugFlags> getCoreMechanicsProvider;
    private final Provider<SquadInvitationRepository> squadPendingInvitationManagerProvider;
    private final Provider<FriendsRepository2> friendsManagerProvider;
    private final Provider<UserSync> userManagerProvider;

    /**
     * The order is SquadsRepository, UserSync, GraphQlClient, SquadInvitationRepository,
     * FriendsRepository2, GameRemoteRepository, FetchSquadUsersUseCase, DebugFlags. create,
     * newInstance and get all use this same order. All eight types differ, so a swapped argument
     * fails to compile rather than wiring the wrong dependency.
     */
    public SquadMembersSettingsViewModel_Factory(Provider<SquadsRepository> squadManagerProvider, Provider<UserSync> userManagerProvider, Provider<GraphQlClient> remoteRepositoryProvider, Provider<SquadInvitationRepository> squadPendingInvitationManagerProvider, Provider<FriendsRepository2> friendsManagerProvider, Provider<GameRemoteRepository> squadInvitationApiClientProvider, Provider<FetchSquadUsersUseCase> fetchSquadUsersUseCaseProvider, Provider<DebugFlags> getCoreMechanicsProvider) {
        this.squadManagerProvider = squadManagerProvider;
        this.userManagerProvider = userManagerProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.squadPendingInvitationManagerProvider = squadPendingInvitationManagerProvider;
        this.friendsManagerProvider = friendsManagerProvider;
        this.squadInvitationApiClientProvider = squadInvitationApiClientProvider;
        this.fetchSquadUsersUseCaseProvider = fetchSquadUsersUseCaseProvider;
        this.getCoreMechanicsProvider = getCoreMechanicsProvider;
    }

    /**
     * Returns a new factory on each call, unlike the key factory, which shares one instance.
     */
    public static SquadMembersSettingsViewModel_Factory create(Provider<SquadsRepository> squadManagerProvider, Provider<UserSync> userManagerProvider, Provider<GraphQlClient> remoteRepositoryProvider, Provider<SquadInvitationRepository> squadPendingInvitationManagerProvider, Provider<FriendsRepository2> friendsManagerProvider, Provider<GameRemoteRepository> squadInvitationApiClientProvider, Provider<FetchSquadUsersUseCase> fetchSquadUsersUseCaseProvider, Provider<DebugFlags> getCoreMechanicsProvider) {
        return new SquadMembersSettingsViewModel_Factory(squadManagerProvider, userManagerProvider, remoteRepositoryProvider, squadPendingInvitationManagerProvider, friendsManagerProvider, squadInvitationApiClientProvider, fetchSquadUsersUseCaseProvider, getCoreMechanicsProvider);
    }

    /**
     * Static, so code that already holds all eight dependencies can build the ViewModel without
     * going through providers.
     */
    public static SquadMembersSettingsViewModel newInstance(SquadsRepository squadsRepository, UserSync userSync, GraphQlClient graphQlClient, SquadInvitationRepository squadInvitationRepository, FriendsRepository2 friendsRepository2, GameRemoteRepository gameRemoteRepository, FetchSquadUsersUseCase fetchSquadUsersUseCase, DebugFlags debugFlags) {
        return new SquadMembersSettingsViewModel(squadsRepository, userSync, graphQlClient, squadInvitationRepository, friendsRepository2, gameRemoteRepository, fetchSquadUsersUseCase, debugFlags);
    }

    @Override
    public SquadMembersSettingsViewModel get() {
        // Providers are read left to right. If one throws, the providers after it are not read and
        // no ViewModel is built.
        return newInstance(this.squadManagerProvider.get(), this.userManagerProvider.get(), this.remoteRepositoryProvider.get(), this.squadPendingInvitationManagerProvider.get(), this.friendsManagerProvider.get(), this.squadInvitationApiClientProvider.get(), this.fetchSquadUsersUseCaseProvider.get(), this.getCoreMechanicsProvider.get());
    }
}
