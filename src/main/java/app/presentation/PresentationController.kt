/*
 * Tracks whether a screenshot capture is in progress and passes each capture request to whichever
 * preview view is attached.
 */
package app.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PresentationController {
    internal var view : ScreenshotPreviewView? = null

    private val loadingState :MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading : StateFlow<Boolean> = loadingState

    /**
     * With no view attached the call does nothing, but loading still goes true then false. The
     * finally block resets it even when loading throws or is cancelled.
     */
    suspend fun capture(state: BranodorPresentationScreenshotData) {
        loadingState.value = true
        try {
            view?.loadScreenshotAssets(state)
        } finally {
            loadingState.value = false
        }
    }
}
