/*
 * Registers the Koin definitions for the settings view models. Each block runs when Koin creates
 * that view model, takes the singleton AppComponent from Koin and pulls shared objects from its
 * providers. UserDataRepository and CardRepository are built inline, so each view model gets its
 * own, over the shared UserSync and GraphQlClient.
 */
package com.selmenix.settings

import app.cards.CardRepository
import app.trophy.LocaleRegions
import avatar.AssetsParentViewModel
import bc.AssetsViewModel
import com.selmenix.settings.league.SettingRegionViewModel
import com.selmenix.settings.name.SettingNameViewModel
import com.selmenix.social.AppComponent
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin bindings of the settings pages that the profile tab opens (name, league and avatar pages). */
val settingsModule = module {
    viewModel { SettingNameViewModel(AppComponent.userDataRepository(get())) }
    viewModel {
        val app = get<AppComponent>()
        SettingRegionViewModel(app.userManagerProvider.get(), app.graphQlClientProvider.get(), app.gamesRepositoryProvider.get(),
            app.squadsRepositoryProvider.get(), LocaleRegions)
    }
    viewModel {
        val app = get<AppComponent>()
        AssetsParentViewModel(CardRepository(app.graphQlClientProvider.get()), app.userManagerProvider.get())
    }
    viewModel { AssetsViewModel() }
}
