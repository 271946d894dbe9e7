/*
 * Resets the UI state by ignoring the given state and returning defaults.
 */
package app.avatar

internal object ResetUiStateSuspend{
    suspend operator fun invoke(modelState: TelsaToActivityUiState): TelsaToActivityUiState = TelsaToActivityUiState()
}
