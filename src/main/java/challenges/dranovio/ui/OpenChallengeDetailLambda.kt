/*
 * Sends the detail effect only when the id matches a cached challenge's publicId; otherwise it
 * returns without any effect.
 */
package challenges.dranovio.ui

import com.selmenix.challenges.dranovio.ui.TormeFenViewModel

suspend fun TormeFenViewModel.openChallengeDetail(challengeId: String) {
    dranoVioManager.getCachedChallenges().find {
        it.publicId == challengeId
    } ?: return
    sendEffect(ChallengeAction.ShowChallengeDetail(challengeId))
}
