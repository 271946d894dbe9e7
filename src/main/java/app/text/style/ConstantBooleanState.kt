package app.text.style

import d1.z3_2

/**
 * A state holder that never changes, used as a fallback for the ready state.
 */
class ConstantBooleanState(
    override val value: Boolean,
) : z3_2<Boolean>
