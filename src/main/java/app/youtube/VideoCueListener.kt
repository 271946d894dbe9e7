/*
 * Cues videoId at 0 seconds once the player is ready, which loads the video without starting
 * playback. It then reports player state to Compose: VIDEO_CUED sets cuedState, which hides
 * showVideo's placeholder, and each PLAYING state calls onPlaying.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import androidx.compose.runtime.MutableState

class VideoCueListener(
    @JvmField val videoId: String,
    @JvmField val onPlaying: (() -> Unit)?,
    @JvmField val cuedState: MutableState<Boolean>
) : AbstractYouTubePlayerListener() {
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        super.onStateChange(youTubePlayer, state)
        if (state == PlayerConstants.PlayerState.VIDEO_CUED) {
            // Once true, the flag stays true; nothing in this listener sets it back to false.
            cuedState.value = true
        }
        // This runs on every change into PLAYING, so resuming after a pause calls onPlaying again.
        if (state == PlayerConstants.PlayerState.PLAYING) onPlaying!!.invoke()
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(videoId, 0.0f)
    }

}
