/*
 * Coil interceptor that trims fully transparent borders from a loaded image and centers the rest
 * on a 1000-pixel square. The result is cached in the shared loader's memory cache under the
 * request data string plus a suffix, and later requests for the same data are answered from there.
 * An image with no visible pixel comes back as an error result holding the untouched bitmap.
 */
package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.decode.DataSource
import coil.intercept.Interceptor
import coil.memory.MemoryCache
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

@Suppress("MagicNumber")
class CroppedBitmapFetcher(
    private val context: Context,
) : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val inputKey = chain.request.data.toString()
        val croppedKey = inputKey.croppedKey()

        // A failed cache lookup is swallowed and treated as a miss.
        val cached: MemoryCache.Value? =
            kotlin
                .runCatching {
                    Coil.imageLoader(context).memoryCache?.get(MemoryCache.Key(croppedKey))
                }.getOrNull()

        // A hit is wrapped as a memory-cache success, skipping the rest of the chain and the pixel
        // scan.
        return if (cached != null) {
            SuccessResult(
                drawable = BitmapDrawable(context.resources, cached.bitmap),
                request = chain.request,
                dataSource = DataSource.MEMORY_CACHE,
                memoryCacheKey = null,
                diskCacheKey = null,
                isSampled = false,
                isPlaceholderCached = false,
            )
        } else {
            val result = chain.proceed(chain.request)
            // Errors from later in the chain are passed back unchanged.
            if (result !is SuccessResult) return result
            val original = (result.drawable as BitmapDrawable).bitmap
            // Bounding box of the pixels that are not fully transparent
            var left = original.width
            // The bounds start inverted, with left at the width and right at -1, so any visible
            // pixel moves them; if none does, they stay inverted.
            var top = original.height
            var right = -1
            var bottom = -1
            for (y in 0 until original.height) {
                for (x in 0 until original.width) {
                    // getPixel returns packed ARGB, so the top byte is alpha; any alpha above zero
                    // counts as content.
                    val alpha = (original.getPixel(x, y) shr 24) and 0xFF
                    if (alpha > 0) {
                        if (x < left) left = x
                        if (x > right) right = x
                        if (y < top) top = y
                        if (y > bottom) bottom = y
                    }
                }
            }
            val width = right - left + 1
            val height = bottom - top + 1
            // Offsets that center the trimmed content in the square output
            val newLeft = ((IMAGE_SIZE - width) / 2).toFloat().coerceIn(0f, IMAGE_SIZE.toFloat())
            // Each axis is clamped on its own: content 600x400 gets offsets 200 and 300 and is
            // drawn unscaled, while content 2000 wide gets newLeft 0 and is scaled into the full
            // width.
            val newTop = ((IMAGE_SIZE - height) / 2).toFloat().coerceIn(0f, IMAGE_SIZE.toFloat())

            val cropped =
                if (left in 0..right && top in 0..bottom) {
                    // Rect's right and bottom are exclusive, which is why the source uses right +
                    // 1 and bottom + 1.
                    Bitmap.createBitmap(IMAGE_SIZE, IMAGE_SIZE, Bitmap.Config.ARGB_8888).also { bitmap ->
                        Canvas(bitmap).drawBitmap(
                            original,
                            Rect(left, top, right + 1, bottom + 1),
                            RectF(newLeft, newTop, IMAGE_SIZE - newLeft, IMAGE_SIZE - newTop),
                            null,
                        )
                    }
                } else {
                    null
                }
            if (cropped != null) {
                // The bitmap is stored before returning, so the next request for the same data
                // hits the lookup above.
                Coil.imageLoader(context).memoryCache?.set(
                    MemoryCache.Key(croppedKey),
                    MemoryCache.Value(cropped, emptyMap()),
                )
                SuccessResult(
                    drawable = BitmapDrawable(context.resources, cropped),
                    request = result.request,
                    dataSource = result.dataSource,
                    memoryCacheKey = MemoryCache.Key(croppedKey),
                    diskCacheKey = croppedKey,
                    isSampled = result.isSampled,
                    isPlaceholderCached = result.isPlaceholderCached,
                )
            } else {
                // With no visible content, the original bitmap is returned inside an error result.
                ErrorResult(
                    drawable = BitmapDrawable(context.resources, original),
                    request = result.request,
                    throwable = IllegalStateException(),
                )
            }
        }
    }

    /**
     * For example, "a.png" becomes "a.png-branodorCropped".
     */
    private fun String.croppedKey() = "$this-${SUFFIX_KEY}"

    companion object {
        private const val SUFFIX_KEY: String = "branodorCropped"
        private const val IMAGE_SIZE = 1_000
    }
}
