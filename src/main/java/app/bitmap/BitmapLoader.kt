/*
 * Loads a URL into a Bitmap through a loader built from the app's shared Coil loader with
 * CroppedBitmapFetcher added, so images come back trimmed and centered. Any failure, such as a
 * drawable that is not a BitmapDrawable, gives null after the Result goes to report; cancellation
 * is rethrown first.
 */
package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.ui4.report
import coil.Coil
import coil.ComponentRegistry
import coil.request.ImageRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBitmap(
    context: Context,
    url: String,
): Bitmap? =
    kotlin
        .runCatching {
            val request =
                ImageRequest
                    .Builder(context)
                    .data(url)
                    .build()
            val componentRegistry = ComponentRegistry.Builder().add(CroppedBitmapFetcher(context)).build()
            // Hardware bitmaps are off so the interceptor can read pixels with getPixel.
            val imageLoader =
                Coil
                    .imageLoader(context)
                    .newBuilder()
                    .components(componentRegistry)
                    .allowHardware(false)
                    .build()
            withContext(Dispatchers.IO) {
                (imageLoader.execute(request).drawable as BitmapDrawable).bitmap
            }
        }.onFailure { if (it is CancellationException) throw it }
        .also { it.report() }
        .getOrNull()
