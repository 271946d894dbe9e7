// Stand-ins for the obfuscated android-youtube-player core types (e_2 = YouTubePlayer with b = pause and
// c(start, id) = cueVideo(id, start); d_2 = PlayerConstants.PlayerState); hand on to
// com.pierfrancescosoffritti.androidyoutubeplayer.
package e50

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

typealias d_2 = PlayerConstants.PlayerState

class e_2(@JvmField val raw: YouTubePlayer) {
    fun b() = raw.pause()

    fun c(startSeconds: Float, videoId: String) = raw.cueVideo(videoId, startSeconds)
}
