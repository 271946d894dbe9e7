/*
 * Hosts a ComposeView that renders screenshotContent from a Compose state field.
 * loadScreenshotAssets loads the assets in parallel and replaces that state to trigger
 * recomposition. It then waits, draws the view into a bitmap on the main thread, saves the bitmap
 * and shares it. The outer Result fails if any step throws. The inner Result is the save outcome,
 * and a failed save also shows a toast.
 */
package app.presentation

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.drawToBitmap
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ui4.check
import app.media2.MediaShareHelper.saveBitmap
import app.media2.MediaShareHelper.shareImage
import app.viewmodel.flow.bind
import com.selmenix.social.R

internal class ScreenshotPreviewView(
    context: Context,
) : FrameLayout(context) {
    /**
     * The value is backed by snapshot state, so the assignment below recomposes the ComposeView
     * content.
     */
    private var state by mutableStateOf(BranodorPresentationScreenshotState())

    init {
        bind()
        addView(
            ComposeView(context).apply {
                setContent {
                    screenshotContent(Modifier.fillMaxSize(), state)
                }
            },
        )
    }

    suspend fun loadScreenshotAssets(data: BranodorPresentationScreenshotData): Result<Result<Uri>> =
        withContext(Dispatchers.Default) {
            runCatching {
                val imageLoader = context.imageLoader
                val assets =
                    data.assets
                        .map { asset ->
                            async(Dispatchers.IO) {
                                imageLoader
                                    .execute(
                                        ImageRequest.Builder(context)
                                            .apply {
                                                // Hardware bitmaps cannot be drawn into the software
                                                // canvas that drawToBitmap uses.
                                                allowHardware(false)
                                                data(asset)
                                            }.build(),
                                    ).drawable
                            }
                        }.awaitAll()
                        .filterNotNull()
                state =
                    BranodorPresentationScreenshotState(
                        name = data.name,
                        assets = assets,
                        userInfosState = data.userInfosState,
                    )
                // The fixed pause gives recomposition and layout time to show the new state before
                // capture.
                delay(500)
                // drawToBitmap runs on the main thread and needs a laid-out view. If it throws,
                // the outer Result fails.
                val bitmap = withContext(Dispatchers.Main) { drawToBitmap() }
                saveBitmap(context, bitmap).also { res ->
                    res.getOrNull()?.let {
                        // The image is shared only when saving returned a value.
                        shareImage(context, it, null, emptyMap())
                    }
                    res.check()
                    if (res.isFailure) {
                        // The Toast is created and shown on the main thread.
                        withContext(Dispatchers.Main) {
                            Toast
                                .makeText(
                                    context,
                                    context.getString(R.string.common_error_message),
                                    Toast.LENGTH_SHORT,
                                ).show()
                        }
                    }
                }
            }
        }
}
