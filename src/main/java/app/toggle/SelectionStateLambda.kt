package app.toggle

import p2.c0_2
import p2.v_2

class SelectionStateLambda(
    private val state: q2.a_2
) : Function1<c0_2, Unit> {
    /**
     * Passes v_2.C and the captured state to m on the receiver.
     */
    override fun invoke(receiver: c0_2) {
        receiver.m(v_2.C, state)
    }
}
