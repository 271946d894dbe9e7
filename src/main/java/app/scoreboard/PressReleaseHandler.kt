/*
 * Runs one press gesture: it flags the shared press state, suspends until the pointer lifts or the
 * gesture is cancelled, then resets the state.
 */
package app.scoreboard

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.challenge3.MatchResult2
import app.ui.card.PressState

internal class PressReleaseHandler(
    private val enabled: Boolean,
    private val onClick: (MatchResult2) -> Unit,
    private val teamType: MatchResult2,
    private val pressState: MutableState<PressState>
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, it: Offset) {
        pressState.value = PressState.Pressed
        val released = scope.tryAwaitRelease()
        pressState.value = PressState.Released
        // A cancelled press gives false and a disabled button gets no click, yet both still show
        // the press animation.
        if (enabled && released) {
            onClick(teamType)
        }
    }
}
