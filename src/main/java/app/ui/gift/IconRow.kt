/*
 * Lays out a list of image sources in one row: drawable icons through painterResource, URLs
 * through Coil's AsyncImage, each at 20 dp.
 */
package app.ui.gift

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.betting.ui.ImageSource
import coil.compose.AsyncImage

/** A row of small icons (a game's bonuses), drawn as the information list draws its assets. */
object IconRow {

    @Composable
    fun renderIcons(modifier: Modifier = Modifier, icons: List<ImageSource>) {
        // spacedBy puts the 4 dp gap only between children that are actually emitted.
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            icons.forEach { icon ->
                when (icon) {
                    is ImageSource.Icon -> Image(painterResource(icon.icon), null, Modifier.size(20.dp))
                    is ImageSource.ImageUrl -> AsyncImage(model = icon.image, contentDescription = null, modifier = Modifier.size(20.dp))
                    // An Empty source emits nothing, so it takes no slot and adds no gap, and a
                    // list of only Empty sources leaves the row empty.
                    ImageSource.Empty -> Unit
                }
            }
        }
    }
}
