/*
 * Builds a new offscreen view on each call, registers it as the controller's view so captures
 * reach it, and sets its 1080x1920 layout params.
 */
package app.capture

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.runtime.Composable

internal class ViewFactory<T : Any>(
    private val content: @Composable (T) -> Unit,
    private val controller: CaptureController<T>,
) : (Context) -> OffscreenComposeView<T> {

    override fun invoke(context: Context): OffscreenComposeView<T> {
        return OffscreenComposeView(context, content).apply {
            // A later call replaces the previously registered view.
            controller.view = this
            layoutParams = LinearLayout.LayoutParams(
                1080,
                1920,
            )

        }
    }
}
