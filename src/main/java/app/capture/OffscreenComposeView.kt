/*
 * Draws a composable into a hidden 1080x1920 view and shares a bitmap of it. capture sets the
 * state the composition reads, waits for it to draw, snapshots on the main thread and passes the
 * bitmap to the share helper, showing a toast on failure. The outer Result holds errors from
 * capture itself, the inner one the share outcome.
 */
package app.capture

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import app.share2.HighlightEntry
import app.share2.ScreenshotShareHelper
import app.theme.AppTheme
import app.ui.images.RemoteImage
import app.ui.view.drawToBitmap2
import app.ui4.check
import com.selmenix.social.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class OffscreenComposeView<T>(
    context: Context,
    private val content: @Composable (T) -> Unit
) : FrameLayout(context) {

    /**
     * Null until the first capture, so the composition draws nothing before then.
     */
    private var state by mutableStateOf<T?>(null)

    init {
        // INVISIBLE, unlike GONE, still lets the view be laid out, so it can be drawn to a bitmap.
        visibility = INVISIBLE
        layoutParams = LinearLayout.LayoutParams(
            1080,1920
        )

        val composeView = ComposeView(context).apply {
            setContent {
                AppTheme {
                    CompositionLocalProvider(
                        RemoteImage.cacheEnabled provides false
                    ) {
                        state?.let { value ->
                            content(value)
                        }
                    }
                }
            }
        }

        addView(composeView)
    }


    suspend fun capture(
        entry: HighlightEntry,
        value: T
    ): Result<Result<Unit>> = withContext(Dispatchers.Default) {

        runCatching {

            state = value
            // Fixed pause for the new state to recompose and draw before the snapshot.
            delay(500)

            val bitmap = withContext(Dispatchers.Main) { drawToBitmap2() }

            ScreenshotShareHelper.share(
                context,
                entry,
                bitmap
            ).let { result ->
                result.check()
                // A share failure is shown to the user but still returned as the inner result.
                result.exceptionOrNull()?.let {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.common_error_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                result
            }
        }.also { it.check() }
    }
}
