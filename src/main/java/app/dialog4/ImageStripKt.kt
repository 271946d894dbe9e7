/*
 * Displays each image key as an asynchronously loaded image that is 14 dp tall and scaled to fill
 * that height.
 */
package app.dialog4

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
public fun ImageStrip(images: List<String>) {
    // The images are emitted without a Row or Column of their own, so the caller's layout arranges
    // them.
    images.forEachIndexed { _, imageKey ->
        AsyncImage(
            model = imageKey,
            contentDescription = null,
            modifier = Modifier.height(14.dp),
            contentScale = ContentScale.FillHeight,
        )
    }
}
