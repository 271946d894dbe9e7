package app.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.disk.DiskCache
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
            // A disk cache of at most 300 MB
            .diskCache { DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).maxSizeBytes(300L * 1024 * 1024).build() }
            .build().also { EffectDefaults.imageLoader = it }
    }
}
