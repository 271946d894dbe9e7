/*
 * Shared fullscreen state: the enter path stores the player and its fullscreen view here, and the
 * exit and release paths set them back to null.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import android.view.View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow

class FullscreenController() {
    @JvmField
    var player: YouTubePlayer? = null

    @JvmField
    val scope: GlobalScope = GlobalScope

    @JvmField
    val fullscreenViewState: MutableStateFlow<View?> = MutableStateFlow(null)

    /**
     * This is the same flow object as fullscreenViewState, not a copy, so a write through either
     * name is seen through both.
     */
    @JvmField
    val fullscreenViewStateFlow: MutableStateFlow<View?> = fullscreenViewState
}
