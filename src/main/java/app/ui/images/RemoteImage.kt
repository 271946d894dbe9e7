package app.ui.images

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

/** An image loaded from [url] by Coil, with no content description (the images it shows are decorative). */
@Composable
fun RemoteImage(url: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    AsyncImage(model = imageRequest(url), contentDescription = null, modifier = modifier, contentScale = contentScale)

/** With [RemoteImage.cacheEnabled] false (off-screen captures), the request skips Coil's memory and disk caches. */
@Composable
private fun imageRequest(url: String?): Any? = if (RemoteImage.cacheEnabled.current) url else {
    val policy = CachePolicy.DISABLED
    ImageRequest.Builder(LocalContext.current).data(url).memoryCachePolicy(policy).diskCachePolicy(policy).build()
}

object RemoteImage {
    /** Whether remote images below may use the image caches; true unless a capture provides false. */
    val cacheEnabled = staticCompositionLocalOf { true }
}
