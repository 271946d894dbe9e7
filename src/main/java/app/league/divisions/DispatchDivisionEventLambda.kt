/*
 * Jumps a lazy list instantly to the start index of an InitScrollTo event; any other event type
 * fails the cast.
 */
package app.league.divisions

import app.league.divisions.DivisionsEvent.InitScrollTo
import androidx.compose.foundation.lazy.LazyListState

class DispatchDivisionEventLambda(
    private val listState: LazyListState,
    private val event: DivisionsEvent,
) {

    suspend operator fun invoke() {
        val startIndex = (event as InitScrollTo).startIndex
        listState.scrollToItem(startIndex)
    }
}
