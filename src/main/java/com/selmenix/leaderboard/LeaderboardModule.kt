package com.selmenix.leaderboard

import com.selmenix.social.AppComponent
import oa.LeaderboardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin bindings of the leaderboard tab; the user manager and GraphQL client are the app component's singletons. */
val leaderboardModule = module {
    viewModel { LeaderboardViewModel(get<AppComponent>().userManagerProvider.get(), get<AppComponent>().graphQlClientProvider.get()) }
}
