package app.talsavo

import app.logging.reportThrowable
import app.telnovan.FindChallengeLambda

class LoadChallengeCoroutine(
    private val viewModel: ChallengeViewModel
) {
    suspend operator fun invoke() {
        // Set before any branch and cleared at the end, so the null path also toggles it.
        viewModel.isLoading.value = true
        val challenge = viewModel.challenge

        // Without a cached challenge nothing is sent; the failure is only reported.
        if (challenge == null) {
            reportThrowable(ChallengeUpdateException())
        } else {
            val challengeName = viewModel.inputState.value.text
            val result = viewModel.apiClient.createDranoVio(
                challengeId = challenge.publicId,
                challengeName = challengeName,
                description = viewModel.subtitle.value,
                logoUrl = viewModel.title.value,
                backgroundColor = viewModel.timestampLabel.value,
                startDate = challenge.startDate.toLocalDate(),
                endDate = challenge.endDate.toLocalDate()
            )

            // Only success updates the cache and sends ChallengeUpdated; failure is reported
            // without an effect.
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
