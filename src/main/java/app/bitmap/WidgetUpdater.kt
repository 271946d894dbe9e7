/*
 * Loads each entry of loadedStreaks, and then widgetName if it is non-empty, as image data through
 * the context's Coil image loader on the IO dispatcher.
 */
package app.bitmap

import android.content.Context
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateWidgets(context: Context, loadedStreaks: ArrayList<String?>, widgetName: String) {
    // map runs its suspending lambda in list order, so each request finishes before the next one
    // starts; null entries are passed to data unchanged.
    val avatars = loadedStreaks.map { userImage ->
        withContext(Dispatchers.IO) {
            context.imageLoader
                .execute(ImageRequest.Builder(context)
                    .data(userImage)
                    .build())
        }
    }

    if (widgetName.isNotEmpty())
        withContext(Dispatchers.IO) {

            context.imageLoader
                .execute(ImageRequest.Builder(context)
                    .data(widgetName)
                    .build())
        }
}
