/*
 * Clears the controller's fullscreen view; FullscreenListener.onExitFullscreen runs it in a
 * coroutine on Dispatchers.Default.
 */
package app.youtube

fun clearFullscreenCoroutine(controller: FullscreenController) {
    controller.fullscreenViewState.value = null
}
