/*
 * Hosts a ShareStatsView at a fixed size and registers the created view on the controller.
 */
package app.profile.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView

private val defaultSize by lazy { Size(1080f, 1920f) }

@Composable
fun ControllerView(controller: ShareStatsController) {
    // toDpSize treats the values as pixels, so at density 3.0 the view is 360 by 640 dp.
    val size = with(LocalDensity.current) { defaultSize.toDpSize() }

    AndroidView(
        modifier = Modifier.size(size),
        factory = {
            val view = ShareStatsView(it)
            controller.view = view
            view
        }
    )
}
