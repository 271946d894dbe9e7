/*
 * Holds the list of challenges the sheet shows.
 */
package app.challenges.sheet

import app.leaderboard2.CompetitionListItem

data class ChallengeSheetState(
    val challenges: List<CompetitionListItem.Challenge>
) {
    /**
     * The no-argument constructor gives an empty list, which shows no rows.
     */
    constructor() : this(emptyList())

    override fun toString(): String =
        "ProfileOngoingChallengeBottomSheetState(challenges=$challenges)"
}
