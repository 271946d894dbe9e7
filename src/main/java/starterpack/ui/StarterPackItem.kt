/*
 * ItemCard draws a Coil AsyncImagePainter cropped to fill the modifier's bounds, with no content
 * description, so accessibility services skip it.
 */
package starterpack.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

@Composable
fun ItemCard(modifier: Modifier = Modifier, model: AsyncImagePainter) {
    Image(
        painter = model,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}
