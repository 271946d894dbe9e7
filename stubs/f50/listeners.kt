// Stand-ins for the obfuscated android-youtube-player listeners (a_2 = AbstractYouTubePlayerListener with
// d = onStateChange, e = onReady; b_2 = FullscreenListener with a = onExitFullscreen, b = onEnterFullscreen;
// c_2 = YouTubePlayerCallback with a = onYouTubePlayer); hand on to com.pierfrancescosoffritti.androidyoutubeplayer.
package f50

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import e50.d_2
import e50.e_2
import i50.`i_2$a`

abstract class a_2 : AbstractYouTubePlayerListener() {
    open fun d(youTubePlayer: e_2, state: d_2) {}

    open fun e(youTubePlayer: e_2) {}

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) =
        d(e_2(youTubePlayer), state)

    override fun onReady(youTubePlayer: YouTubePlayer) = e(e_2(youTubePlayer))
}

interface b_2 : FullscreenListener {
    fun a()

    fun b(fullscreenView: View, exitFullscreen: `i_2$a`)

    override fun onExitFullscreen() = a()

    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) = b(fullscreenView, exitFullscreen)
}

interface c_2 : YouTubePlayerCallback {
    fun a(youTubePlayer: e_2)

    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) = a(e_2(youTubePlayer))
}
