/*
 * Hilt entry point that lets non-injected code get the assisted factory and create the leaderboard
 * view model for each squad.
 */
package com.selmenix.squad.detail.league

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SquadLeagueLeaderboardViewModelFactoryProvider {
    fun squadLeagueLeaderboardViewModelFactory(): SquadLeagueLeaderboardViewModel.Factory
}
