/*
 * Shows a full-screen background that cross-fades over 500 ms between a fixed presentation
 * drawable and an image that Coil loads from the item's asset. While that image loads, the
 * placeholder is the bitmap held in Coil's memory cache under the item's thumbnail key.
 */
package app.avatar

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.avatar3.UiItem
import coil.Coil
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.memory.MemoryCache
import com.selmenix.squad.R

object AvatarBackgroundImage {
    @Composable fun showAvatarBackground(
        modifier: Modifier = Modifier,
        background: UiItem,
        visible: Boolean = true,
    ): Unit {
        // Crossfade is keyed on the visible flag, so isPresentation equals visible, which defaults
        // to true and so shows the drawable. Flipping the flag fades between the two branches.
        Crossfade(visible, modifier, animationSpec = tween(500)) { isPresentation ->
            val baseModifier = Modifier
            if (isPresentation) {
                // FillBounds stretches the drawable to the screen edges and ignores its aspect
                // ratio.
                Image(painter = painterResource(R.drawable.bg_avatar_presentation), contentDescription = null, modifier = baseModifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
            } else {
                // The cached bitmap of the background, if any, is shown while the image loads
                AsyncImage(model = background.asset, contentDescription = null, modifier = baseModifier.fillMaxSize(), placeholder = rememberAsyncImagePainter(Coil.imageLoader(LocalContext.current).memoryCache?.get(MemoryCache.Key(background.thumbnail))?.bitmap), contentScale = ContentScale.FillHeight)
            }
        }
    }
}
