package app.telsato.ui

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionResult
import app.season.ui.ImageSource

// Replaces the composition's "image_0" asset with the bitmap loaded from the image source.
suspend fun loadImage(
    valueState: LottieCompositionResult,
    context: Context,
    imageSource: ImageSource
) {
    // Does nothing while the composition is unloaded or has no "image_0" asset.
    valueState.value?.images?.get("image_0")?.let {
        // Throws ClassCastException unless imageSource is a Url; a load with no drawable sets
        // the bitmap to null, and other loads are scaled to 224×224.
        it.bitmap = ImageLoader.Builder(context)
            .build().execute(
                ImageRequest.Builder(context)
                    .data((imageSource as ImageSource.Url).urlImage)
                    .build()
            ).drawable?.toBitmap(
                width = 224,
                height = 224,
                config = null
            )
    }
}

/** [loadImage] for a composition already at hand (nothing happens while it is null). */
suspend fun ImageLoadCoroutine(composition: LottieComposition?, context: Context, image: ImageSource) {
    composition?.images?.get("image_0")?.let {
        it.bitmap = ImageLoader.Builder(context).build()
            .execute(ImageRequest.Builder(context).data((image as ImageSource.Url).urlImage).build())
            .drawable?.toBitmap(width = 224, height = 224, config = null)
    }
}
