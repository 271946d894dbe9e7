/*
 * Single-method callback that receives the YouTube player once it reports ready.
 */
package app.youtube.listener

import app.youtube.player.YouTubePlayer

public interface ReadyListener {
    fun onReady(youTubePlayer: YouTubePlayer)
}
