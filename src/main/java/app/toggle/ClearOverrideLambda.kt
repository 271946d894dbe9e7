package app.toggle

import p2.c0_2
import p2.v_2

object ClearOverrideLambda : Function1<c0_2, Unit> {
    /**
     * Passes v_2.f_4 and Unit to m on the receiver.
     */
    override fun invoke(receiver: c0_2) {
        receiver.m(v_2.f_4, Unit)
    }
}
