package app.design.capture

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import app.capture.CaptureController
import app.capture.ViewFactory

/**
 * A controller whose hidden 1080x1920 view (added to the window's root while this is composed)
 * draws content for the value that capture is given, to share it as an image.
 */
@Composable
fun <T : Any> rememberCaptureController(content: @Composable (T) -> Unit): CaptureController<T> {
    val controller = remember { CaptureController<T>() }
    val root = LocalView.current.rootView as ViewGroup
    DisposableEffect(controller, root) {
        val view = ViewFactory(content, controller).invoke(root.context)
        root.addView(view)
        onDispose {
            root.removeView(view)
            controller.view = null
        }
    }
    return controller
}
