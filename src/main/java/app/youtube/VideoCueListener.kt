package app.youtube

import androidx.compose.runtime.MutableState

class VideoCueListener(
    @JvmField val videoId: String,
    @JvmField val onPlaying: (() -> Unit)?,
    @JvmField val cuedState: MutableState<Boolean>
) : f50.a_2() {
    override fun d(youTubePlayer: e50.e_2, state: e50.d_2) {
        super.d(youTubePlayer, state)
        // Cueing hides the placeholder. Nothing here ever sets the state back to false.
        if (state == e50.d_2.VIDEO_CUED) {
            cuedState.value = true
        }
        if (state == e50.d_2.PLAYING) onPlaying!!.invoke()
    }

    override fun e(youTubePlayer: e50.e_2) {
        youTubePlayer.c(0.0f, videoId)
    }

}
