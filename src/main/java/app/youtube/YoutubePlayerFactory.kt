/*
 * Builds and wires the YouTubePlayerView for showVideo from a Context. The view is initialized by
 * hand with fixed player parameters and a VideoCueListener, then FullscreenListener and
 * PlayerReadyListener are attached. All three share the cued flag, the player state and the
 * controller passed in, so cue, ready and fullscreen events flow back into showVideo's state and
 * the FullscreenController. The view releases itself when it is detached from its window.
 */
package app.youtube

import android.app.Activity
import android.content.Context
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import d1.p1_2
import kotlin.jvm.internal.Lambda

class YoutubePlayerFactory(
    @JvmField val videoId: String,
    @JvmField val onPlaying: (() -> Unit)?,
    @JvmField val cuedState: p1_2<Boolean>,
    @JvmField val playerState: p1_2<e50.e_2?>,
    @JvmField val controller: FullscreenController,
    @JvmField val activity: Activity

) : Lambda<YouTubePlayerView>(1), Function1<Context, YouTubePlayerView> {

    /**
     * Each call creates a fresh view with its own set of listeners.
     */
    override fun invoke(context: Context): YouTubePlayerView {
        val optionsBuilder = g50.a_2.a_3()
        // These calls set the player's autoplay, controls and fs parameters to 0, 1 and 1.
        optionsBuilder.a(0, "autoplay")
        optionsBuilder.a(1, "controls")
        optionsBuilder.a(1, "fs")
        val playerOptions = g50.a_2(optionsBuilder.a)
        val playerView = YouTubePlayerView(context)
        // This must be turned off before the manual initialization below, which, per the exception
        // message, is refused while it is still on.
        playerView.setEnableAutomaticInitialization(false)
        val videoCueListener = VideoCueListener(videoId, onPlaying, cuedState)
        if (playerView.c) {
            throw IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.")
        }
        val youtubePlayerInitializer: i50.g_2 = playerView.b
        youtubePlayerInitializer.a(videoCueListener, true, playerOptions)

        val fullscreenListener = FullscreenListener(this.playerState, this.controller, this.activity)
        playerView.a.add(fullscreenListener)

        val playerReadyListener = PlayerReadyListener(this.playerState)
        // If d is set, the initializer's current player is handed to the ready listener at once;
        // otherwise the listener is added to o.
        if (youtubePlayerInitializer.d) {
            playerReadyListener.a(youtubePlayerInitializer.a.`getYoutubePlayer$core_release`())
        } else {
            youtubePlayerInitializer.o.add(playerReadyListener)
        }

        // The view leaves the window when the composable leaves the composition; its web player
        // and listeners are released then.
        playerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}
            override fun onViewDetachedFromWindow(view: View) = playerView.release()
        })

        return playerView
    }

}
