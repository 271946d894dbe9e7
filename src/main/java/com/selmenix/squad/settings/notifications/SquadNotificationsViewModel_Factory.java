/*
 * Builds SquadNotificationsViewModel instances from a UserSync, a SquadsRepository and a
 * PubnubInitializer, each taken from its own provider. create wraps the three providers. On every
 * call, get asks each provider for a value and hands all three to newInstance.
 */
package com.selmenix.squad.settings.notifications;

import app.squads.SquadsRepository;

import dagger.internal.Provider;

import account.sync.PubnubInitializer;
import account.sync.UserSync;

public final class SquadNotificationsViewModel_Factory implements Provider<SquadNotificationsViewModel> {
    private final Provider<PubnubInitializer> pubnubRepositoryProvider;
    private final Provider<SquadsRepository> squadManagerProvider;
    private final Provider<UserSync> userManagerProvider;

    /**
     * Parameter order differs from field order: provider goes to userManagerProvider, provider2 to
     * squadManagerProvider and provider3 to pubnubRepositoryProvider.
     */
    public SquadNotificationsViewModel_Factory(Provider<UserSync> provider, Provider<SquadsRepository> provider2, Provider<PubnubInitializer> provider3) {
        this.userManagerProvider = provider;
        this.squadManagerProvider = provider2;
        this.pubnubRepositoryProvider = provider3;
    }

    public static SquadNotificationsViewModel_Factory create(Provider<UserSync> provider, Provider<SquadsRepository> provider2, Provider<PubnubInitializer> provider3) {
        return new SquadNotificationsViewModel_Factory(provider, provider2, provider3);
    }

    public static SquadNotificationsViewModel newInstance(UserSync userSync, SquadsRepository squadsRepository, PubnubInitializer pubnubInitializer) {
        return new SquadNotificationsViewModel(userSync, squadsRepository, pubnubInitializer);
    }

    @Override // providers.Provider
    public SquadNotificationsViewModel get() {
        // Providers are queried in the order UserSync, SquadsRepository, PubnubInitializer, which
        // matches the view model constructor's parameters; passing them in another order would not
        // compile, since the types differ.
        return newInstance(this.userManagerProvider.get(), this.squadManagerProvider.get(), this.pubnubRepositoryProvider.get());
    }
}
