package threading

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatchers that the generated components hand to the objects they build.
 */
object ThreadPools {
    /** For computation. */
    @JvmStatic
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Default

    /** For disk and network. */
    @JvmStatic
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
