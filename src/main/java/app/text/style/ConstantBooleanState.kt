package app.text.style

import d1.z3_2

/**
 * A state holder that never changes, used as a fallback for the ready state.
 */
class ConstantBooleanState(
    override val value: Boolean,
) : z3_2<Boolean>

/** The shared state for emoji that are not ready (not configured yet, or loading failed). */
object AnimateContinuation {
    val a: z3_2<Boolean> = ConstantBooleanState(false)
}
