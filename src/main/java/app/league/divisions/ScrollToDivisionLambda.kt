package app.league.divisions

import app.league.divisions.DivisionsEvent.ScrollTo
import f0.*
import f0.h0_2

class ScrollToDivisionLambda (
    val scrollState: h0_2,
    val event: DivisionsEvent,
){

    suspend operator fun invoke() {
        // Throws ClassCastException for any event other than ScrollTo.
        val data = event as ScrollTo
        val actualIndex = data.index
        // Negative indices are clamped to 0 before reaching g.
        scrollState.g(actualIndex.coerceAtLeast(0), -300)
    }
}
