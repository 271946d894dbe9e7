/*
 * Saves the edited challenge. It sends the view model's current name, emoji, logo URL and
 * background color, with the challenge's own id and dates, to apiClient.createDranoVio. On success
 * it refreshes challengeManager.backgroundCache with the returned challenge and sends
 * ChallengeUpdated. isLoading is raised for the duration, and the save state reflects it. Failures
 * and a missing challenge are only reported, so the edits stay in place.
 */
package app.talsavo

import app.logging.reportThrowable
import app.telnovan.FindChallengeLambda
import org.threeten.bp.LocalDate
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadChallengeCoroutine(
    private val viewModel: ChallengeViewModel
) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        val challenge = viewModel.challenge

        if (challenge == null) {
            reportThrowable(ChallengeUpdateException())
        } else {
            val challengeName = viewModel.inputState.value.text
            val result = viewModel.apiClient.createDranoVio(
                id = challenge.publicId,
                name = challengeName,
                emoji = viewModel.subtitle.value,
                logoUrl = viewModel.title.value,
                backgroundColorHex = viewModel.timestampLabel.value,
                startDate = challenge.startDate.toLocalDate(),
                endDate = challenge.endDate.toLocalDate()
            )

            // getOrThrow cannot throw here because isSuccess was checked first.
            if (result.isSuccess) {
                val updatedChallenge = result.getOrThrow()
                viewModel.challengeManager.backgroundCache.update(FindChallengeLambda(updatedChallenge))
                viewModel.sendEffect(ChallengeEffect.ChallengeUpdated)
            } else {
                result.exceptionOrNull()?.let {
                    reportThrowable(ChallengeUpdateException(it))
                }
            }
        }

        viewModel.isLoading.value = false
    }
}

// The edit screen's save handler (ChallengeScreen): runs the save in the view model's scope.
fun ChallengeViewModel.onSaveClick() {
    viewModelScope.launch { LoadChallengeCoroutine(this@onSaveClick)() }
}
