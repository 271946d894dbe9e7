package com.selmenix.games

import com.selmenix.social.AppComponent
import app.games.logic.GameFilters
import games.GamesRepository
import ha.GamesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin bindings of the games tab; the user manager and the games repository are the app component's singletons. */
val gamesModule = module {
    viewModel { GamesViewModel(get<AppComponent>().userManagerProvider.get()) }
    // The day pages' games (ka.DailyPages, ka.UpcomingPage): the app component's singletons.
    single<GamesRepository> { get<AppComponent>().gamesRepositoryProvider.get() }
    factory<GameFilters> { AppComponent.gameFilters(get()) }
}
