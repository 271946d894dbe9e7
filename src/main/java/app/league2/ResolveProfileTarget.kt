/*
 * Chooses the profile screen a tapped ranking row opens: the private profile when the id matches
 * the current user, otherwise the public profile.
 */
package app.league2

import app.tracking.ProfileOrigin

internal class ResolveProfileTarget(
    private val viewModel: LeagueViewModel,
    private val publicId: String
) {
    suspend fun resolve() {
        val areEqual = viewModel.userManager.getUser().publicId == publicId
        if (areEqual) {
            viewModel.events.emit(LeagueEvent.OpenPrivateProfile)
        } else {
            val profileOrigin = ProfileOrigin.Squad
            viewModel.events.emit(
                LeagueEvent.OpenPublicProfile(publicId)
            )
        }
    }
}
