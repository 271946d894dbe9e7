/*
 * Builds the onboarding view models for Koin, taking their clients and managers from the app
 * component's providers each time one is created.
 */
package com.selmenix.onboarding

import com.selmenix.social.AppComponent
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import selection.CountryViewModel
import account.sync.AppsFlyerTracker
import app.data.PreferencesStore
import com.selmenix.onboarding.name.NameSelectionViewModel
import org.koin.android.ext.koin.androidContext
import squad2.SquadJoinService

/** Koin bindings of the onboarding screens, which resolve their view models through Koin. */
val onboardingModule = module {
    // The provider's manager replaces the constructor's default new InboxManager(), so locale and
    // name go into the instance the component supplies.
    viewModel { OnBoardingViewModel(get<AppComponent>().inboxManagerProvider.get()) }
    viewModel { CountryViewModel() }
    viewModel {
        val app = get<AppComponent>()
        // SquadJoinService, its tracker and the preferences store are built anew for each view
        // model instance.
        NameSelectionViewModel(androidContext(), app.graphQlClientProvider.get(), app.deeplinkRouter.get(), app.inboxManagerProvider.get(),
            app.userManagerProvider.get(), app.launchControllerProvider.get(),
            SquadJoinService(AppComponent.squadLeagueRepository(app), app.squadsRepositoryProvider.get(), app.userManagerProvider.get(), AppsFlyerTracker(androidContext())),
            PreferencesStore(androidContext(), app.json()))
    }
}
