package app.gamethread

import kotlinx.coroutines.CoroutineScope
import t1.i_2
import t1.m

class HideLoadingAction(
    private val loader: i_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends in the caller's coroutine and always passes false; scope is not read.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        loader.m(false)
    }
}
