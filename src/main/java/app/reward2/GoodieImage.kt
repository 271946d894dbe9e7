/*
 * Shows the reveal animation for a physical-goodie reward and supplies the image loader it uses.
 * showGoodieReveal hands the goodie's image URL, a bundled raw animation, its title and a tap
 * alpha to RewardBaseAnimationInternal, together with loadBitmapResized, which fetches the image
 * through Coil off the main thread.
 */
package app.reward2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.graphics.drawable.toBitmap
import app.card2.RewardItem
import app.ui4.ResultUtils
import coil.imageLoader
import coil.request.ImageRequest
import com.selmenix.squad.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun showGoodieReveal(
    modifier: Modifier,
    state: RewardItem.PhysicalGoody,
    onClick: () -> Unit = {}
) {
    val title = state.title
    // A missing imageUrl is passed as an empty string, and onClick runs when the animation
    // finishes.
    RewardBaseAnimationInternal(
        modifier = modifier,
        imageUrl = state.imageUrl.orEmpty(),
        rawResId = R.raw.reveal_physical_goodie,
        title = title,
        tapAlpha = 0.8f,
        onFinished = onClick,
        loadBitmap = ::loadBitmapResized
    )
}

/**
 * Returns null when the request fails or yields no drawable, and rethrows cancellation; the result is handed to
 * ResultUtils.report first.
 */
suspend fun loadBitmapResized(context: Context, url: String): Bitmap? {
    val result = runCatching {
        // The request asks Coil to size the image to 770 by 770 pixels before it is turned into a
        // bitmap.
        val request = ImageRequest.Builder(context)
            .data(url)
            .size(770, 770)
            .build()
        withContext(Dispatchers.IO) {
            context.imageLoader.execute(request).drawable?.toBitmap()
        }
    }
    // Cancellation is rethrown so that runCatching does not swallow it or report it as a failure.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    ResultUtils.report(result)
    return result.getOrNull()
}
