/*
 * Stores the player delivered by initialization into the shared Compose state. Until this happens,
 * FullscreenListener ignores enter-fullscreen events. YoutubePlayerFactory registers it after the
 * view's manual initialization.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import androidx.compose.runtime.MutableState

class PlayerReadyListener(
    @JvmField val playerState: MutableState<YouTubePlayer?>
) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        playerState.value = youTubePlayer
    }

}
