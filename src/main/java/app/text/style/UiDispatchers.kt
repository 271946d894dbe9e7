/*
 * Single shared access point to the Android main-thread coroutine dispatcher.
 */
package app.text.style

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object UiDispatchers {
    val dispatcher: MainCoroutineDispatcher =
        Dispatchers.Main
}
