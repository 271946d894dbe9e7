/*
 * Plays a Lottie animation in Compose in stages: from the start up to the "reveal" marker, then
 * the onDone callback, then from "reveal" to the loop marker, then endless replay from the loop
 * marker. AnimateSpec and AnimateSpecSimple first load a composition from a spec and draw nothing
 * until it is ready. AnimateSpec also writes supplied bitmaps into matching image assets before
 * playing. loadBitmap fetches one bitmap through Coil, for example to fill such a map.
 */
package app.animation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.log.AppLog
import app.ui4.ResultUtils
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun AnimateComposition(
    modifier: Modifier = Modifier,
    composition: LottieComposition,
    loopMarker: String,
    onDone: () -> Unit = {}
) {
    val animatable  = rememberLottieAnimatable()
    // Keyed on the composition, so a new composition restarts the whole sequence from progress 0.
    LaunchedEffect(composition) {
        animatable.snapTo(composition, progress = 0f)
        // maxInclusive = false stops the intro just before the "reveal" marker.
        animatable.animate(composition, clipSpec = LottieClipSpec.Markers(max = "reveal", maxInclusive = false))
        onDone()
        animatable.animate(composition, clipSpec = LottieClipSpec.Markers("reveal", loopMarker, false))
        // keep replaying the part after the loop marker
        while (true) {
            // A clip with only min set runs from the loop marker to the end of the composition.
            animatable.animate(composition, iterations = Int.MAX_VALUE, clipSpec = LottieClipSpec.Markers(min = loopMarker))
        }
    }
    LottieAnimation(
        composition = composition,
        progress = { animatable.progress },
        modifier = modifier,
        contentScale = ContentScale.FillWidth
    )
}
@Composable
fun AnimateSpec(
    modifier: Modifier = Modifier,
    spec: LottieCompositionSpec,
    loopMarker: String,
    images: Map<String, Bitmap> = mapOf(),
    onDone: () -> Unit = {},
) {
    val spec = rememberLottieComposition(spec)
    val  compositionVal = spec.value
    // Until the composition has loaded, nothing is drawn.
    if (compositionVal == null) return
    // This flag gates drawing, so the bitmaps are set on the assets before AnimateComposition
    // first renders.
    val loading = remember(compositionVal) { mutableStateOf(false) }
    LaunchedEffect(compositionVal) {
        val lAssetMap = compositionVal.images
        if (lAssetMap != null)
            // Map keys are matched against the composition's image asset ids, and keys with no
            // matching asset are skipped.
            images.forEach { (t, rude) ->
                val asset = lAssetMap.get(t)
                asset?.bitmap = rude
            }
        else
            AppLog.forest.log("composition.images null")
        loading.value = true
    }
    if (loading.value) AnimateComposition(modifier, compositionVal, loopMarker, onDone)
}


@Composable
fun AnimateSpecSimple(
    modifier: Modifier = Modifier,
    spec: LottieCompositionSpec,
    loopMarker: String,
    onDone: () -> Unit = {}
) {
    val spec = rememberLottieComposition(spec)
    val  compositionVal = spec.value
    if (compositionVal == null) return
    AnimateComposition(modifier, compositionVal, loopMarker, onDone)
}

/**
 * size is passed straight to allowHardware.
 */
suspend fun loadBitmap(context: Context, data: String, size: Boolean): Bitmap? {
    val output: Result<Bitmap?> = runCatching {
        val req = ImageRequest.Builder(context)
            .apply {
                data(data)
                allowHardware(size)
            }
            .build()
        // If the drawable is not a BitmapDrawable, the cast throws, and runCatching turns that
        // into a failed result.
        withContext<Bitmap?>(Dispatchers.Default) {
            val imageLoader = Coil.imageLoader(context)
            val resultImage = imageLoader.execute(req).drawable
            (resultImage as BitmapDrawable).bitmap
        }
    }

    // Cancellation is rethrown so the caller's coroutine still stops.
    output.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    ResultUtils.handle(output)
    // Any other failure gives null.
    return output.getOrNull()
}
