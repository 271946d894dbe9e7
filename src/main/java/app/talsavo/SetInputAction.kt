package app.talsavo

import x2.k0_2

class SetInputAction(
    private val viewModel: ChallengeViewModel,
    private val inputValue: k0_2
) {

    suspend operator fun invoke() {
        // Each new value re-runs the length check and refreshes uiState.
        viewModel.inputState.value = inputValue
    }
}
