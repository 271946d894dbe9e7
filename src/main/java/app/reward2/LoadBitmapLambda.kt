/*
 * Runs a Coil image request through the app's shared image loader and returns the loaded
 * drawable's bitmap.
 */
package app.reward2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.Coil as ImageLoaders
import coil.request.ImageRequest

suspend fun loadBitmapLambda(context: Context, request: ImageRequest): Bitmap? {
    return (ImageLoaders.imageLoader(context).execute(request).drawable as BitmapDrawable).bitmap
}
