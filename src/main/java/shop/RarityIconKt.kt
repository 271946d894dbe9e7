package shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import asset.AssetRarity
import coil.compose.AsyncImage
import com.selmenix.squad.R

/**
 * Draws a rarity background with the asset icon on top of it. Box paints children in order, so the
 * later AsyncImage is always drawn over the background Image.
 */
@Composable
fun RarityIcon(
    modifier: Modifier,
    rarity: AssetRarity,
    type: AvatarFrameSettingsState,
    icon: String,
) = Box(
    contentAlignment = Alignment.Center,
    modifier = modifier
) {
    Image(
        painter = painterResource(
            id = when (type) {
                // BADGE uses the small drawables. Both inner whens are expressions and must be
                // exhaustive, so a new AssetRarity value will not compile until it is mapped here.
                AvatarFrameSettingsState.BADGE ->
                    when (rarity) {
                        AssetRarity.RARITY_1 -> R.drawable.ic_shop_branodor_rarity_1
                        AssetRarity.RARITY_2 -> R.drawable.ic_shop_branodor_rarity_3
                        AssetRarity.RARITY_3 -> R.drawable.ic_shop_branodor_rarity_2
                        AssetRarity.RARITY_4 -> R.drawable.ic_shop_branodor_rarity_4
                    }

                // PROFILE uses the "_medium" variants of the same set.
                AvatarFrameSettingsState.PROFILE ->
                    when (rarity) {
                        AssetRarity.RARITY_1 -> R.drawable.ic_shop_branodor_rarity_1_medium
                        AssetRarity.RARITY_2 -> R.drawable.ic_shop_branodor_rarity_3_medium
                        AssetRarity.RARITY_3 -> R.drawable.ic_shop_branodor_rarity_2_medium
                        AssetRarity.RARITY_4 -> R.drawable.ic_shop_branodor_rarity_4_medium
                    }
            }
        ),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
    )
    // The icon takes 70% of the box width, so the background shows around it. The tint turns every
    // opaque pixel white, so the icon's own colours are never shown.
    AsyncImage(
        model = icon,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(0.7f),
        colorFilter = ColorFilter.tint(Color.White)
    )
}
