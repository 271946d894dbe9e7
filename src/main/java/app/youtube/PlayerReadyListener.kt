package app.youtube

import androidx.compose.runtime.MutableState

class PlayerReadyListener(
    @JvmField val playerState: MutableState<e50.e_2?>
) : f50.c_2 {
    /**
     * Publishes the player so that fullscreen requests can use it.
     */
    override fun a(youTubePlayer: e50.e_2) {
        playerState.value = youTubePlayer
    }

}
