/*
 * Holds one game's data as immutable values: a timestamp, odds, optional scores and result, and
 * nested wrappers pairing a related object's __typename with its fragment type.
 */
package app.graphql2

import app.inputs.GameResult

/**
 * Home and away odds are required here, but drawOdd is nullable, so readers must handle a missing
 * draw price.
 */
data class FeedGameLightFrag(
    val id: String,
    val date: HasuraTimestamp,
    val event: Event?,
    val result: GameResult?,
    val homeOdd: Double,
    val awayOdd: Double,
    val drawOdd: Double?,
    val homeScore: Int?,
    val awayScore: Int?,
    val detail: String?,
    val bet: Bet?,
    val homeTeam: HomeTeam?,
    val awayTeam: AwayTeam?
) {
    data class Event(
        val __typename: String,
        val feedGameEventFrag: FeedGameEventFrag
    )

    data class Bet(
        val __typename: String,
        val feedBetLightFrag: FeedBetLightFrag
    )

    data class HomeTeam(
        val __typename: String,
        val feedTeamFrag: FeedTeamFrag
    )

    /**
     * Same shape as HomeTeam, kept as a separate type.
     */
    data class AwayTeam(
        val __typename: String,
        val feedTeamFrag: FeedTeamFrag
    )
}
