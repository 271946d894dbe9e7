/*
 * Renders a recap item with Compose inside a plain Android view, then captures that view as a
 * bitmap and shares it. Assigning the Compose state drives what the embedded content shows.
 * loadRecapPage works in this order: set the item, wait, draw the view to a bitmap on the main
 * thread, then share. Its outer Result holds exceptions from loading or capturing. Its inner
 * Result is the share outcome.
 */
package app.recap

import android.content.Context
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.drawToBitmap
import com.selmenix.feature.brirefen.RecapItem
import com.selmenix.social.R
import app.image.transform.ImageUrlBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.bitmap.loadBitmap
import app.share2.ScreenshotShareHelper
import app.share2.HighlightEntry as WelcomeState
import app.logging.reportFailure as logFailure
import views.configureViewVisibility

class RecapView(context: Context) : FrameLayout(context) {

    /**
     * Compose state, so each assignment recomposes the embedded content. While it is null, nothing
     * is drawn.
     */
    private var recapItem: RecapItem? by mutableStateOf<RecapItem?>(null)

    init {
        configureViewVisibility()

        val view = ComposeView(context).apply {
            setContent {
                recapItem?.let { recapItem ->
                    RecapStateContent(
                        modifier = Modifier.fillMaxSize(),
                        item = recapItem,
                    )
                }
            }
        }

        addView(view)
    }

    /**
     * A failed share arrives as Result.success wrapping a failure, not as an outer failure. Both
     * levels are logged.
     */
    suspend fun loadRecapPage(welcomeState: WelcomeState, recapItem: RecapItem): Result<Result<Unit>> =
        withContext(Dispatchers.Default) {
            runCatching {
                this@RecapView.recapItem = recapItem.let { item ->
                    if (item is RecapItem.End) {
                        // Resized, background-free variant of the image.
                        val avatarUrl = ImageUrlBuilder(item.avatarUrl).apply { addResize(533) }.buildUrl() + "-nobg.png"
                        val bitmap = loadBitmap(context, avatarUrl)
                        // A null bitmap throws here, and runCatching turns that into an outer
                        // failure.
                        item.withAvatar(bitmap!!)
                    } else {
                        item
                    }
                }

                // A fixed 500 ms pause separates the state change from the capture. Nothing from
                // the composition is awaited.
                delay(500L)

                // drawToBitmap throws if the view has not been laid out, which also ends as an
                // outer failure.
                val bitmap = withContext(Dispatchers.Main) { this@RecapView.drawToBitmap() }
                ScreenshotShareHelper.share(context, welcomeState, bitmap).also { result ->
                    result.logFailure()

                    result.onFailure {
                        // Toasts must be shown on the main thread, and the inline onFailure lambda
                        // allows this suspend call.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.common_error_message),
                                Toast.LENGTH_SHORT,
                            ).show()
                        }
                    }
                }
            }.also {
                it.logFailure()
            }
        }
}
