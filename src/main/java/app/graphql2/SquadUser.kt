/*
 * Holds a squad user's profile fields as immutable data, with nested classes for the league,
 * current rankings, archived rankings and the competition division logo. The rankings and
 * rankingsArchives lists are non-null but may be empty.
 */
package app.graphql2

import app.inputs.RankingType
import app.inputs.Trophy

data class SquadUser(
        val publicId: String,
        val name: String,
        val coins: Int,
        val avatar2d: String?,
        val createdAt: LocalDate,
        val isTroll: Boolean,
        val league: League?,
        val rankings: List<Ranking>,
        val rankingsArchives: List<RankingsArchive>,
        val periodCompetitionInfos: PeriodCompetitionInfos?
) {

    /**
     * The logo path PeriodCompetitionInfos, then PeriodCompetitionDivision, then
     * CompetitionDivision, then Logo, then small is nullable at several steps, so reading it needs
     * a safe call at each nullable one.
     */
    data class PeriodCompetitionInfos(
            val periodCompetitionDivision: PeriodCompetitionDivision?
    )

    data class PeriodCompetitionDivision(
            val competitionDivision: CompetitionDivision
    )

    data class CompetitionDivision(
            val logo: Logo?
    )

    data class League(
            val id: String
    )

    data class Logo(
            val small: String?
    )

    /**
     * Here rank is required while lastRank and points may be null. The ranking field holds a
     * Ranking1, which pairs __typename with the two nullable variants onLeague and onGameEvent.
     */
    data class Ranking(
            val rankingId: String,
            val rankingType: RankingType,
            val ranking: Ranking1,
            val rank: Int,
            val lastRank: Int?,
            val points: Int?
    )

    /**
     * Unlike Ranking, an archived entry has no lastRank or points, but it keeps a nullable coins
     * and a required Assets.
     */
    data class RankingsArchive(
            val rankingId: String,
            val rankingType: RankingType,
            val rank: Int,
            val coins: Int?,
            val assets: Assets
    )

    data class Assets(
            val trophy: Trophy?,
            val diamonds: Int
    )

    data class Ranking1(
            val __typename: String,
            val onLeague: OnLeague?,
            val onGameEvent: OnGameEvent?
    )

    data class OnGameEvent(
            val id: String
    )

    data class OnLeague(
            val id: String
    )
}
