/*
 * Holds a scroller and an index, and invoking it suspends on BetTabRepository.scrollTo with those
 * two values.
 */
package app.sheet

import kotlinx.coroutines.CoroutineScope
import scroll.BetTabRepository

/**
 * Launched block that scrolls [scroller] to [index].
 */
internal class SuspendCallLambda(
    private val scroller: BetTabRepository,
    private val index: Int,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        BetTabRepository.scrollTo(scroller, index)
    }
}
