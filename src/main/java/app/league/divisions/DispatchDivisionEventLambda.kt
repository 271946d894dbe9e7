package app.league.divisions

import app.league.divisions.DivisionsEvent.InitScrollTo
import f0.*
import f0.h0_2

class DispatchDivisionEventLambda(
    private val controller: h0_2,
    private val event: DivisionsEvent,
) {

    suspend operator fun invoke() {
        // Throws ClassCastException for any other event; toIndex is not read here.
        val startIndex = (event as InitScrollTo).startIndex
        controller.m(startIndex)
    }
}
