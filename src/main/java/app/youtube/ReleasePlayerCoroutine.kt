package app.youtube

/**
 * Accepts a null player. The fullscreen view is cleared either way.
 */
fun releasePlayerCoroutine(playerValue: e50.e_2?, controller: FullscreenController) {
    playerValue?.b()
    controller.fullscreenViewState.value = null
}
