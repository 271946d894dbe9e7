package app.gamethread

import kotlinx.coroutines.CoroutineScope
import t1.p_2
import t1.a

class RefreshGameThreadAction(
    private val refresher: p_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the caller's coroutine; the scope argument is not read.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        refresher.a()
    }
}
