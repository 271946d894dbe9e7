/*
 * Default factory for the fullscreen-controller composition local. Invoking it throws
 * IllegalStateException, so any composable that reads the local must sit under a provider.
 */
package app.youtube

import kotlin.jvm.internal.Lambda

class MissingFullscreenControllerProvider : Lambda<FullscreenController>(0), Function0<FullscreenController> {
    companion object {
        @JvmField
        val instance: MissingFullscreenControllerProvider = MissingFullscreenControllerProvider()
    }

    override fun invoke(): FullscreenController = error("No YoutubeFullScreenController provided")
}
