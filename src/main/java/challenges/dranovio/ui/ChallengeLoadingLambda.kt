/*
 * Loads a competition through createChallengeManager. A given id is held in selectedChallengeId
 * for the load's duration, while a null id toggles isLoading instead.
 */
package challenges.dranovio.ui

import com.selmenix.challenges.dranovio.ui.TormeFenViewModel

suspend fun TormeFenViewModel.challengeLoading(selectedId: String?) {
    if (selectedId != null) {
        selectedChallengeId.value = selectedId
        createChallengeManager.loadCompetition(selectedId)
        selectedChallengeId.value = null
    } else {
        isLoading.value = true
        createChallengeManager.loadCompetition(null)
        isLoading.value = false
    }
}
