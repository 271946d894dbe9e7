/*
 * Wraps a modifier, header state and two callbacks into an object whose composable invoke renders
 * ChallengeStepContent, where confirm drives next and dismiss drives previous.
 */
package app.challenge.create2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge.ui.CreateChallengeHeaderUi

class ChallengeScreenLambda(
    private val modifier: Modifier,
    private val uiState: CreateChallengeHeaderUi,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) {

    @Composable
    operator fun invoke() {
        ChallengeStepContent(
            modifier = modifier,
            header = uiState,
            onNext = onConfirm,
            onPrevious = onDismiss,
        )
    }
}
