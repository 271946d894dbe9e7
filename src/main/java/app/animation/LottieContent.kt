/*
 * Draws a Lottie composition as a still of its last frame, and draws nothing until
 * rememberLottieComposition has loaded it. The image variant first writes the caller's bitmaps
 * into the composition's image assets by key inside a LaunchedEffect. It then sets a flag that
 * lets the animation compose, so the first frame drawn already shows those bitmaps.
 */
package app.animation

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.log.AppLog
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun showContent(
    modifier: Modifier = Modifier,
    spec: LottieCompositionSpec,
    contentScale: ContentScale = ContentScale.Fit
) {
    val composition = rememberLottieComposition(spec).value
    if (composition == null) {
        return
    }

    // Progress is fixed at 1f, so only the final frame is drawn and nothing animates.
    LottieAnimation(
        composition = composition,
        progress = { 1f },
        modifier = modifier,
        contentScale = contentScale
    )
}

@Composable
fun showContentWithImages(
    modifier: Modifier = Modifier,
    spec: LottieCompositionSpec,
    contentScale: ContentScale = ContentScale.Fit,
    images: Map<String, Bitmap> = emptyMap()
) {
    val composition = rememberLottieComposition(spec).value
    if (composition == null) {
        return
    }

    val readyToDraw = remember(composition) { mutableStateOf(false) }

    // Keyed only on composition, so a changed images map is not reapplied to a composition that
    // has already loaded.
    LaunchedEffect(composition) {
        val compositionImages = composition.images
        if (compositionImages != null) {
            for ((key, bitmap) in images) {
                // Map keys with no matching asset are skipped, and assets missing from the map
                // keep their own bitmaps.
                compositionImages[key]?.bitmap = bitmap
            }
        } else {
            AppLog.log("composition.images null")
        }
        // Set even when there is no image map, so the animation still shows with its own images.
        readyToDraw.value = true
    }

    if (readyToDraw.value) {
        LottieAnimation(
            composition = composition,
            progress = { 1f },
            modifier = modifier,
            contentScale = contentScale
        )
    }
}
