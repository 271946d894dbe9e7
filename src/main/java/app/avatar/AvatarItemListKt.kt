/*
 * Shows the given image models stacked in one Box, each filling the whole area and cropped, so
 * later list items draw over earlier ones. A loader derived from the context's shared loader adds
 * a 500 ms crossfade, and the default avatar body drawable shows while an image loads. An empty
 * list leaves an empty Box.
 */
package app.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.imageLoader
import com.selmenix.squad.R

@Composable
fun AvatarItemList(
    modifier: Modifier = Modifier,
    items: List<String>
) {
    val context = LocalContext.current
    val imageLoader = context.imageLoader.newBuilder()
        .crossfade(500)
        .build()
    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        // The images are drawn in list order, so the last item ends up on top of the stack.
        items.forEach {
            AsyncImage(
                model = it,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(id = R.drawable.avatar_body_default),
                contentScale = ContentScale.Crop
            )
        }
    }
}
