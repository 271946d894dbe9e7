/*
 * Immutable UI state holding the competition items shown for public challenges.
 */
package ixdabex

import app.leaderboard2.CompetitionListItem

internal data class PublicChallengesUiState(
    val leaderboards: List<CompetitionListItem>,
)
