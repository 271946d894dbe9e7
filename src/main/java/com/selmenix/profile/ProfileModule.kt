/*
 * Binds the profile tab's view models for Koin. Each gets the user manager and, where needed, a
 * repository or client built from the app component at creation time.
 */
package com.selmenix.profile

import app.cards.CardRepository
import app.user.UserStatsApiClient
import com.selmenix.profile.shop.ShopViewModel
import com.selmenix.social.AppComponent
import mb.CardPackViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import rb.ProfileViewModel

/** Koin bindings of the profile tab; the user comes from the app component's singleton. */
val profileModule = module {
    // Three classes named ProfileViewModel are bound, told apart only by their package qualifiers.
    viewModel { ProfileViewModel(get<AppComponent>().userManagerProvider.get()) }
    viewModel { jb.ProfileViewModel(get<AppComponent>().userManagerProvider.get(), AppComponent.userDataRepository(get())) }
    // A new stats client wrapping the component's GraphQL client is made for each view model.
    viewModel { stats.ProfileViewModel(get<AppComponent>().userManagerProvider.get(), UserStatsApiClient(get<AppComponent>().graphQlClientProvider.get())) }
    viewModel {
        // The context is the application's, which ShopViewModel uses for its toast strings.
        ShopViewModel(androidContext(), get<AppComponent>().userManagerProvider.get(), CardRepository(get<AppComponent>().graphQlClientProvider.get()),
            AppComponent.premiumRepository(get()))
    }
    viewModel { viewmodel.WeeklyRewardViewModel(get<AppComponent>().userManagerProvider.get(), AppComponent.userDataRepository(get())) }
    viewModel { CardPackViewModel(get<AppComponent>().userManagerProvider.get(), AppComponent.premiumRepository(get())) }
    viewModel {
        // The cards repository gets both the GraphQL client and the user manager, plus the user
        // data repository.
        gb.AllCardsViewModel(app.rewards7.CardsRepository(get<AppComponent>().graphQlClientProvider.get(), get<AppComponent>().userManagerProvider.get(),
            AppComponent.userDataRepository(get())))
    }
}
