package app.youtube

import d1.p1_2

class PlayerReadyListener(
    @JvmField val playerState: p1_2<e50.e_2?>
) : f50.c_2 {
    /**
     * Publishes the player so that fullscreen requests can use it.
     */
    override fun a(youTubePlayer: e50.e_2) {
        playerState.value = youTubePlayer
    }

}
