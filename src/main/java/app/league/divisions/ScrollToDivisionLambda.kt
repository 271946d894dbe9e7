/*
 * Animates a lazy list to the index carried by a ScrollTo event with a -300 pixel scroll offset;
 * any other event type fails the cast.
 */
package app.league.divisions

import app.league.divisions.DivisionsEvent.ScrollTo
import androidx.compose.foundation.lazy.LazyListState

class ScrollToDivisionLambda (
    val scrollState: LazyListState,
    val event: DivisionsEvent,
){

    suspend operator fun invoke() {
        val data = event as ScrollTo
        val actualIndex = data.index
        // Negative indices are clamped to 0 before reaching animateScrollToItem.
        scrollState.animateScrollToItem(actualIndex.coerceAtLeast(0), -300)
    }
}
