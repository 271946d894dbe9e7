/*
 * Holds one competition division for a period: player counts, start and end dates, whether it was
 * reached once, and optional reward and gift lists, each wrapped with its __typename.
 */
package app.graphql2

import scalars.Timestamp

data class PeriodCompetitionDivision(
    val nbPlayerPoint: Int,
    val competitionDivision: CompetitionDivision,
    val period: Period,
    val progressReward: List<ProgressReward>?,
    val reward: List<Reward>?,
    val gifts: Gifts?,
    val progressGifts: ProgressGifts?,
    val reachedOnce: Boolean,
    val nbPlayers: Int
) {
    /**
     * Inside this class the nested name hides the top-level type, so the field uses the
     * package-qualified name.
     */
    data class CompetitionDivision(
        val __typename: String,
        val competitionDivision: app.graphql2.CompetitionDivision
    )

    data class Period(
        val endDate: Timestamp,
        val startDate: Timestamp
    )

    data class ProgressReward(
        val __typename: String,
        val reward: app.graphql2.Reward
    )

    data class Reward(
        val __typename: String,
        val reward: app.graphql2.Reward
    )

    /**
     * Nothing here ties count to the size of giftLocks.
     */
    data class Gifts(
        val count: Int,
        val giftLocks: List<GiftLock>?
    )

    data class ProgressGifts(
        val count: Int,
        val giftLocks: List<GiftLock1>?
    )

    data class GiftLock(
        val __typename: String,
        val giftLock: app.graphql2.GiftLock
    )

    data class GiftLock1(
        val __typename: String,
        val giftLock: app.graphql2.GiftLock
    )
}
