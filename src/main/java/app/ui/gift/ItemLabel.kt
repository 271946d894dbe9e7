/*
 * Draws one row of an information list as a full-width column. An inner row holds the item's
 * assets and then a weighted text column; even rows get a light background, and the enabled flag
 * adds a divider at the bottom. The title and description take the body text style with their size
 * and colour replaced.
 */
package app.ui.gift

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.betting.ui.GameOverviewItemUiState
import app.betting.ui.ImageSource
import app.theme.AppTextStyles
import coil.compose.AsyncImage

/**
 * One row of an information list: the item's icons, then its title over its description. Even rows
 * get a light background; with [enabled] a thin divider closes each row.
 */
@Composable
fun drawLabel(item: GameOverviewItemUiState, enabled: Boolean, isEven: Boolean) {
    // The background covers the whole column, so on an even row it spans the divider as well.
    Column(Modifier.fillMaxWidth().background(if (isEven) Color(0xFFF4F2FA) else Color.Transparent)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            item.assets.forEach { asset ->
                when (asset) {
                    is ImageSource.Icon -> Image(painterResource(asset.icon), null, Modifier.size(20.dp))
                    is ImageSource.ImageUrl -> AsyncImage(model = asset.image, contentDescription = null, modifier = Modifier.size(20.dp))
                    ImageSource.Empty -> Unit
                }
                // A 6 dp spacer follows every asset, Empty included, so each Empty asset still
                // adds a 6 dp gap.
                Spacer(Modifier.width(6.dp))
            }
            // The weight gives the texts all the width left after the assets, so long titles wrap
            // instead of pushing the row wider.
            Column(Modifier.weight(1f)) {
                Text(text = item.title, style = AppTextStyles.bodyTextStyle.copy(fontSize = 14.sp, color = Color(0xFF200E51)))
                // With no description, only the title line is drawn.
                item.description?.let {
                    Text(text = it, style = AppTextStyles.bodyTextStyle.copy(fontSize = 12.sp, color = Color(0xFF847BA1)))
                }
            }
        }
        if (enabled) {
            // The divider is a 1 dp full-width strip, drawn below the padded row and outside its
            // padding.
            Spacer(Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFE0DCEE)))
        }
    }
}
