/*
 * Stores the fullscreen view and the player on the shared controller, then starts
 * YoutubeActivityFullScreen. FullscreenListener.onEnterFullscreen runs it in a coroutine on
 * Dispatchers.Default.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import android.app.Activity
import android.content.Intent
import android.view.View
import com.selmenix.feeddomain.ui.youtubeplayer.YoutubeActivityFullScreen

fun enterFullscreenCoroutine(
    controller: FullscreenController,
    view: View,
    player: YouTubePlayer,
    activity: Activity
) {
    controller.fullscreenViewState.value = view
    controller.player = player

    activity.startActivity(Intent(activity, YoutubeActivityFullScreen::class.java))
}
