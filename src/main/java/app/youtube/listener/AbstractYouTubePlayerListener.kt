/*
 * Base player listener in which every callback returns Unit and does nothing, so subclasses
 * override only the events they care about.
 */
package app.youtube.listener

import app.youtube.player.PlaybackQuality
import app.youtube.player.PlaybackRate
import app.youtube.player.PlayerError
import app.youtube.player.PlayerState
import app.youtube.player.YouTubePlayer

abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {

    /**
     * The first five callbacks stay open, so subclasses can handle errors, time ticks, video ids,
     * state changes and readiness.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) = Unit

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) = Unit

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) = Unit

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) = Unit

    override fun onReady(youTubePlayer: YouTubePlayer) = Unit

    /**
     * This and the next four callbacks are final, so subclasses cannot override them and those
     * events are always ignored.
     */
    final override fun onApiChange(youTubePlayer: YouTubePlayer) = Unit

    final override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer) = Unit

    final override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer,
            playbackQuality: PlaybackQuality) = Unit

    final override fun onVideoDuration(youTubePlayer: YouTubePlayer) = Unit

    final override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) = Unit

}
