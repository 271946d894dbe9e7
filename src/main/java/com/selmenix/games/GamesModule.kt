package com.selmenix.games

import com.selmenix.social.AppComponent
import ha.GamesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin bindings of the games tab; the user manager is the app component's singleton. */
val gamesModule = module {
    viewModel { GamesViewModel(get<AppComponent>().userManagerProvider.get()) }
}
