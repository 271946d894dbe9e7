/*
 * Exposes, through Hilt's singleton component, the assisted factory that builds league ranking
 * view models for a given league id.
 */
package app.competition.ranking

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CompetitionLeagueRankingHost {
    fun competitionLeagueRankingFactory(): CompetitionLeagueRankingViewModel.CompetitionLeagueRankingFactory
}
