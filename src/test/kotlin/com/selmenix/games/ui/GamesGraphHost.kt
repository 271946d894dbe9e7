package com.selmenix.games.ui

import androidx.compose.runtime.CompositionLocalProvider
import app.game.FullScreenNavigatorHolder
import app.games.status.GamesNavGraph
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import com.ramcosta.composedestinations.navigation.dependency
import gamesnavigation.OpenChallengeDetailsFromGames
import gamesnavigation.OpenFriendsFromGames
import gamesnavigation.OpenOtpFromGames
import gamesnavigation.OpenPublicProfileFromGames
import gamesnavigation.OpenTelsaToFromGames
import org.robolectric.android.controller.ActivityController
import start.GraphHostActivity
import start.startGraphHost

/** Starts the games graph with what HomeContent hands it, under MainScreen's navigator (which a game card opens the game's thread with); [openFriends] gets the friends page's opens. */
fun startGamesGraph(openFriends: OpenFriendsFromGames = OpenFriendsFromGames { _, _ -> }): ActivityController<GraphHostActivity> = startGraphHost {
    CompositionLocalProvider(FullScreenNavigatorHolder.localFullScreenNavigator provides EmptyDestinationsNavigator) {
        DestinationsNavHost(navGraph = GamesNavGraph, dependenciesContainerBuilder = {
            dependency(OpenPublicProfileFromGames { _, _ -> })
            dependency(OpenOtpFromGames { _, _ -> })
            dependency(openFriends)
            dependency(OpenChallengeDetailsFromGames { _, _ -> })
            dependency(OpenTelsaToFromGames {})
        })
    }
}
