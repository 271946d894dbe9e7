/*
 * Pauses the given player if there is one, then clears the controller's fullscreen view. With a
 * null player it only clears the view.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

fun releasePlayerCoroutine(playerValue: YouTubePlayer?, controller: FullscreenController) {
    playerValue?.pause()
    controller.fullscreenViewState.value = null
}
