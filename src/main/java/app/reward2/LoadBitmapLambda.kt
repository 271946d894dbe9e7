package app.reward2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import d7.ImageLoaders
import o7.ImageRequest

suspend fun loadBitmapLambda(context: Context, request: ImageRequest): Bitmap? {
    // Throws unless the result's drawable is a BitmapDrawable.
    return (ImageLoaders.get(context).execute(request).drawable as BitmapDrawable).bitmap
}
