/*
 * Draws an avatar as layers stacked at the top-start corner of one Box. An optional local drawable
 * sits at the bottom, with one remote image per item above it. All layers share the same content
 * scale.
 */
package app.avatar4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/**
 * AvatarRow - utilizes Integer resources
 */
@Composable
fun AvatarRow(
    modifier: Modifier,
    items: List<AvatarRendererItem>,
    avatarResourceId: Int? = null,
    contentScale: ContentScale = ContentScale.FillHeight,
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // A null resource id skips the base layer, leaving only the item images.
        avatarResourceId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier,
                contentScale = contentScale,
            )
        }

        // Later items are drawn over earlier ones, so list order sets the stacking order.
        items.forEach {
            AsyncImage(
                model = it.assetUrl,
                contentDescription = null,
                modifier = Modifier,
                contentScale = contentScale
            )
        }
    }
}
