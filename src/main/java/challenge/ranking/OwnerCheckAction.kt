/*
 * Picks the profile to open after a ranking tap. It compares the current user's publicId with the
 * tapped id, then sends OpenProfile when they match and OpenPublicProfile otherwise.
 */
package challenge.ranking

class OwnerCheckAction(
    private val viewModel: DranoVioEndedViewModel,
    private val challengeId: String,
) {
    suspend fun checkOwner() {
        val userId = viewModel.userManager.getUser().publicId
        viewModel.sendEffect(
            when {
                userId != challengeId -> {
                    ChallengeEffect.OpenPublicProfile(challengeId)
                }

                else -> ChallengeEffect.OpenProfile
            }
        )
    }
}
