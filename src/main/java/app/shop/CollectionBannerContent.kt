/*
 * Draws a collection's banner card as one padded row: up to three asset thumbnails loaded from
 * their urls by Coil's AsyncImage, then a column with the description and a text button stating
 * the exclusive item count. Only that button reacts to taps, calling onClick; the thumbnails and
 * description do not.
 */
package app.shop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.CollectionBannerUi
import coil.compose.AsyncImage
import com.selmenix.squad.R

/** The card under a collection's title: a few of its assets, its description and how many exclusive items it holds. */
@Composable
fun CollectionBannerContent(
    modifier: Modifier = Modifier,
    banner: CollectionBannerUi,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // take(3) caps the thumbnails: a collection with five assets shows its first three, and
        // one with none shows only the text column. Each thumbnail fills the row's height and
        // stays square through aspectRatio(1f).
        banner.assets.take(3).forEach { asset ->
            AsyncImage(model = asset.url, contentDescription = null, modifier = Modifier.fillMaxHeight().aspectRatio(1f))
        }
        // weight(1f) gives the text column all the width left after the thumbnails, so a long
        // description wraps instead of pushing the images out.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = banner.description, color = Color.White, fontSize = 13.sp)
            TextButton(onClick = onClick) {
                // exclusiveAssets is passed as the format argument of the shop_assets_exclusive
                // string resource.
                Text(text = stringResource(R.string.shop_assets_exclusive, banner.exclusiveAssets), color = Color.White, fontSize = 12.sp)
            }
        }
    }
}
