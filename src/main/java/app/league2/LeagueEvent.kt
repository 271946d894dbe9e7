/*
 * Declares the one-shot navigation and message events the league screen emits; public profile
 * opens default to the league-ranking origin.
 */
package app.league2

import app.tracking.ProfileOrigin

sealed class LeagueEvent {
    data class OpenLeagueDetails(val leagueId: String) : LeagueEvent()
    data class OpenPublicProfile(
        val publicId: String,
        val origin: ProfileOrigin = ProfileOrigin.LeagueRanking,
    ) : LeagueEvent()

    data object OpenPrivateProfile : LeagueEvent()
    data class ShowSnackbar(val text: String) : LeagueEvent()
}
