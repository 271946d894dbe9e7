/*
 * Forwards each capture to the attached offscreen view, if any, and publishes a loading flag that
 * is true while a capture runs.
 */
package app.capture

import app.share2.HighlightEntry
import kotlinx.coroutines.flow.MutableStateFlow

class CaptureController<T> {

    var view: OffscreenComposeView<T>? = null

    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingFlow = loading

    suspend fun capture(entry: HighlightEntry,value: T) {
        loading.value = true
        try {
            view?.capture(entry,value)
        } finally {
            // Cleared in finally so an exception or cancellation never leaves loading stuck on.
            loading.value = false
        }
    }
}
