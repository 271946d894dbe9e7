/*
 * One-off screen effect asking to open a league's details by its id.
 */
package com.selmenix.feature.league.core.ui

sealed class UserLeagueCompetitionScreenEvent {
    data class GoToLeagueDetails(
        val leagueId: String
    ) : UserLeagueCompetitionScreenEvent()
}
