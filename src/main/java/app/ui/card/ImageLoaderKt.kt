package app.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.Coil as ImageLoaders

/**
 * Returns the shared image loader, building it once from the current context.
*/
@Composable
fun rememberImageLoader(): ImageLoader {
    val context = LocalContext.current
    // The second null check inside the lock lets only one loader be built; later calls reuse it
    // whatever their context.
    return EffectDefaults.imageLoader ?: synchronized(EffectDefaults) {
        EffectDefaults.imageLoader ?: ImageLoaders.imageLoader(context).newBuilder()
            .maxSize(300)
            .build().also { EffectDefaults.imageLoader = it }
    }
}
