/*
 * Immutable UI state recording whether onboarding should display, false by default.
 */
package app.avatar

internal data class TelsaToActivityUiState(
    val displayOnboarding: Boolean = false
)
