package com.selmenix.leaderboard

import account.sync.UserSync
import oa.LeaderboardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin bindings of the leaderboard tab; the user comes from the app component's UserSync singleton. */
val leaderboardModule = module {
    viewModel { LeaderboardViewModel(get<UserSync>()) }
}
