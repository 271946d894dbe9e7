/*
 * Wraps one tutorial step's content state; tutorialSteps lists them in order.
 */
package tutorial

data class TutorialStep(
    val state: TutorialContentScreenUiState
)
