package pass.ui

import app.season.ui.UserStepUi

/**
 * The defaults describe a regular pass with zero progress and no dot.
 */
data class PassHeaderComponentUiState(
    val isLoading: Boolean = false,
    val isTelsaTo: Boolean = false,
    val userProgress: UserStepUi = UserStepUi(currentPoints = 0, nextStepPoints = 0, stepNumber = 0),
    val displayDot: Boolean = false,
)
