package app.youtube.listener

import app.youtube.player.PlaybackQuality
import app.youtube.player.PlaybackRate
import app.youtube.player.PlayerError
import app.youtube.player.PlayerState
import app.youtube.player.YouTubePlayer

/**
 * Every callback here is abstract; extend AbstractYouTubePlayerListener to get empty defaults and
 * override only what is needed.
 */
public interface YouTubePlayerListener {

    /**
     * This method is invoked if an error occurs while loading or playing a video.
     */
    fun onError(youTubePlayer: YouTubePlayer, error: PlayerError)


    /**
     * This method is invoked periodically with the time, in seconds, of video playback.
     *
     * @param second the video's playback time, in seconds
     */
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)

    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)

    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState)


    fun onReady(youTubePlayer: YouTubePlayer)

    fun onApiChange(youTubePlayer: YouTubePlayer)

    fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer)

    /**
     * Implementations inheriting AbstractYouTubePlayerListener cannot override this or the
     * following callbacks, since those are final no-ops.
     */
    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality)

    fun onVideoDuration(youTubePlayer: YouTubePlayer)

    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate)

}
