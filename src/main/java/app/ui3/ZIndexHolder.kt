/*
 * Coroutine context element carrying a zIndex float; every holder is stored under the single
 * ZIndexKey.
 */
package app.ui3

import kotlin.coroutines.CoroutineContext

interface ZIndexHolder : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = ZIndexKey

    val zIndex: Float

    companion object Companion {
        const val initialValue = 0
    }

    object ZIndexKey : CoroutineContext.Key<ZIndexHolder>
}
