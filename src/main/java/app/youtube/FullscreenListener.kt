package app.youtube

import android.app.Activity
import android.view.View
import d1.p1_2
import i50.`i_2$a`

class FullscreenListener(
    @JvmField val playerState: p1_2<e50.e_2?>,
    @JvmField val controller: FullscreenController,
    @JvmField val activity: Activity
) : f50.b_2 {
    @Suppress("UNCHECKED_CAST")
    override fun a() {
        val controller = this.controller
        // The player reference is dropped at once. The shown view is cleared later, on the
        // controller's scope.
        controller.player = null
        val dispatcher: x70.c_2 = q70.a1_2.a
        val job: suspend (q70.k0_2) -> Unit = { clearFullscreenCoroutine(controller) }
        q70.g_2.b(controller.scope, dispatcher, null, job, 2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(fullscreenView: View, exitFullscreen: `i_2$a`) {
        // A fullscreen request that arrives before the player is ready is ignored, and no activity
        // is started.
        val player = playerState.value
        if (player != null) {
            val dispatcher: x70.c_2 = q70.a1_2.a
            val job: suspend (q70.k0_2) -> Unit = {
                enterFullscreenCoroutine(controller, fullscreenView, player, activity)
            }
            q70.g_2.b(controller.scope, dispatcher, null, job, 2)
        }
    }
}
