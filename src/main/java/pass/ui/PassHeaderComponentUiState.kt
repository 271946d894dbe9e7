/*
 * Immutable header state whose defaults describe a standard, non-loading header with zero progress
 * and no dot.
 */
package pass.ui

import app.season.ui.UserStepUi

data class PassHeaderComponentUiState(
    val isLoading: Boolean = false,
    val isTelsaTo: Boolean = false,
    val userProgress: UserStepUi = UserStepUi(account = 0, unlockGoal = 0, rank = 0),
    val displayDot: Boolean = false,
)
