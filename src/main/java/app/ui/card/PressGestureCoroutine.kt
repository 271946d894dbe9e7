package app.ui.card

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Marks the state as pressed for the duration of a press and calls [onClick] when the press ends
 * with a release rather than a cancellation.
 */
class PressGestureCoroutine(
        private val onClick: () -> Unit,
        private val pressedState: MutableState<PressedState>
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
                onPress = {
                    pressedState.value = PressedState.Pressed
                    val released = tryAwaitRelease()
                    pressedState.value = PressedState.Released
                    if (released) {
                        // tryAwaitRelease is false when the press is cancelled, so the state still
                        // resets but no click fires.
                        onClick()
                    }
                }
        )
    }
}
