/*
 * Composables that play Lottie animations, from either a composition spec or an already loaded
 * composition. Spec-based functions draw nothing until the composition has loaded, then render it
 * directly or hand it to a composition-based function. The image variants first copy the supplied
 * bitmaps into the composition's image assets and wait for that before drawing. The looped and
 * until-marker variants drive progress from a coroutine: they play from the start up to a named
 * marker, then continue from that marker.
 */
package app.animation

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.log.AppLog
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieSpec(
    modifier: Modifier = Modifier,
    spec: LottieCompositionSpec,
    contentScale: ContentScale = ContentScale.Fit
) {
    // A null composition means it is still loading or failed; nothing is drawn, and recomposition
    // picks up the composition once it arrives.
    val composition = rememberLottieComposition(spec).value ?: return
    LottieAnimation(composition, modifier = modifier, contentScale = contentScale)
}

@Composable
fun LottieSpecWithImages(
    modifier: Modifier = Modifier,
    spec: LottieCompositionSpec,
    contentScale: ContentScale = ContentScale.Fit,
    bitmapProvider: Map<String, Bitmap>
) {
    val composition = rememberLottieComposition(spec).value ?: return
    // Keyed on the composition, so a new composition resets the flag and its bitmaps are applied
    // again before anything is drawn.
    var imagesLoaded by remember(composition) { mutableStateOf(false) }
    LaunchedEffect(composition) {
        // Each bitmap goes to the asset with the same id; keys with no matching asset are skipped.
        // If the composition has no image map, it is logged and drawing still proceeds.
        composition.images?.let { assets ->
            bitmapProvider.forEach { (key, bitmap) ->
                assets[key]?.apply {
                    this.bitmap = bitmap
                }
            }
        } ?: AppLog.forest.log("composition.images null")
        imagesLoaded = true
    }
    // Holds back drawing until the effect has set the bitmaps.
    if (!imagesLoaded) return
    LottieAnimation(
        composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
        contentScale = contentScale
    )
}

@Composable
fun LottieCompositionLooped(
    modifier: Modifier = Modifier,
    composition: LottieComposition,
    contentScale: ContentScale = ContentScale.Fit,
    loopMarker: String
) {
    val progressAnimation = rememberLottieAnimatable()
    LaunchedEffect(composition) {
        // Resets progress to zero, so a new composition always starts from its beginning.
        progressAnimation.snapTo(composition, 0f)
        // Plays once from the start up to the loop marker, as an intro.
        progressAnimation.animate(
            composition = composition,
            clipSpec = LottieClipSpec.Markers(max = loopMarker)
        )
        // Repeats from the marker to the end; the loop restarts this if animate returns, and
        // cancellation of the effect (new composition or leaving composition) ends it.
        while (true) {
            progressAnimation.animate(
                composition = composition,
                iteration = LottieConstants.IterateForever,
                clipSpec = LottieClipSpec.Markers(min = loopMarker)
            )
        }
    }
    // Progress is read through a lambda, so each frame takes the animatable's current value.
    LottieAnimation(
        composition = composition,
        progress = { progressAnimation.progress },
        modifier = modifier,
        contentScale = contentScale
    )
}

@Composable
fun LottieSpecLooped(
    modifier: Modifier = Modifier,
    spec: LottieCompositionSpec,
    contentScale: ContentScale = ContentScale.Fit,
    loopMarker: String
) {
    // Same early return as in LottieSpec while the composition is loading.
    val composition = rememberLottieComposition(spec).value ?: return
    LottieCompositionLooped(
        modifier = modifier,
        composition = composition,
        contentScale = contentScale,
        loopMarker = loopMarker
    )
}

@Composable
fun LottieSpecLoopedWithImages(
    modifier: Modifier = Modifier,
    spec: LottieCompositionSpec,
    contentScale: ContentScale = ContentScale.Fit,
    loopMarker: String,
    bitmapProvider: Map<String, Bitmap>
) {
    val composition = rememberLottieComposition(spec).value ?: return
    // Same bitmap injection and gating as in LottieSpecWithImages, before the looped playback.
    var imagesLoaded by remember(composition) { mutableStateOf(false) }
    LaunchedEffect(composition) {
        composition.images?.let { assets ->
            bitmapProvider.forEach { (key, bitmap) ->
                assets[key]?.apply {
                    this.bitmap = bitmap
                }
            }
        } ?: AppLog.forest.log("composition.images null")
        imagesLoaded = true
    }
    if (!imagesLoaded) return
    LottieCompositionLooped(
        modifier = modifier,
        composition = composition,
        contentScale = contentScale,
        loopMarker = loopMarker
    )
}

@Composable
fun LottieCompositionUntilMarker(
    modifier: Modifier = Modifier,
    composition: LottieComposition,
    contentScale: ContentScale = ContentScale.Fit,
    marker: String,
    markerIsReached: () -> Unit
) {
    val progressAnimation = rememberLottieAnimatable()
    LaunchedEffect(composition) {
        progressAnimation.snapTo(composition, 0f)
        progressAnimation.animate(
            composition = composition,
            clipSpec = LottieClipSpec.Markers(max = marker)
        )
        // Runs once, after the segment up to the marker has finished; if the effect is cancelled
        // first, it is not called. Playback then runs once from the marker to the end and stops.
        markerIsReached()
        // continue animation
        progressAnimation.animate(
            composition = composition,
            clipSpec = LottieClipSpec.Markers(min = marker)
        )
    }
    LottieAnimation(
        composition = composition,
        progress = { progressAnimation.progress },
        modifier = modifier,
        contentScale = contentScale
    )
}
