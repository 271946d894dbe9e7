package app.text.style

import androidx.compose.runtime.State

/**
 * A state holder that never changes, used as a fallback for the ready state.
 */
class ConstantBooleanState(
    override val value: Boolean,
) : State<Boolean>

/** The shared state for emoji that are not ready (not configured yet, or loading failed). */
object EmojiNotReady {
    val state: State<Boolean> = ConstantBooleanState(false)
}
