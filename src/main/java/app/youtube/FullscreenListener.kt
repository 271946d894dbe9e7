/*
 * Forwards the player's fullscreen events to FullscreenController. Entering fullscreen needs a
 * player already stored in playerState, which PlayerReadyListener sets; while that is null, the
 * event is dropped. Both events launch their state change on the controller's GlobalScope with
 * Dispatchers.Default. The view is therefore set or cleared after the callback has returned, not
 * during it.
 */
package app.youtube

import android.app.Activity
import android.view.View
import androidx.compose.runtime.MutableState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FullscreenListener(
    @JvmField val playerState: MutableState<YouTubePlayer?>,
    @JvmField val controller: FullscreenController,
    @JvmField val activity: Activity
) : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener {
    @Suppress("UNCHECKED_CAST")
    override fun onExitFullscreen() {
        val controller = this.controller
        // The player is cleared at once, before the launched coroutine clears the view.
        controller.player = null
        val dispatcher: CoroutineDispatcher = Dispatchers.Default
        val job: suspend (CoroutineScope) -> Unit = { clearFullscreenCoroutine(controller) }
        controller.scope.launch(dispatcher, block = job)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
        // The player is read when the event arrives. If it is still null, nothing is launched and
        // no activity starts.
        val player = playerState.value
        if (player != null) {
            val dispatcher: CoroutineDispatcher = Dispatchers.Default
            val job: suspend (CoroutineScope) -> Unit = {
                enterFullscreenCoroutine(controller, fullscreenView, player, activity)
            }
            controller.scope.launch(dispatcher, block = job)
        }
    }
}
