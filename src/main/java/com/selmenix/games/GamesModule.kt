package com.selmenix.games

import account.sync.UserSync
import ha.GamesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin bindings of the games tab; the user comes from the app component's UserSync singleton. */
val gamesModule = module {
    viewModel { GamesViewModel(get<UserSync>()) }
}
