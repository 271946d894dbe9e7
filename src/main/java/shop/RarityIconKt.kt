/*
 * Draws a rarity frame with a remote image on top of it. The frame drawable is chosen by both
 * rarity and size, and the image is tinted white.
 */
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
import app.rarity.AssetRarity
import coil.compose.AsyncImage
import com.selmenix.squad.R

/**
 * Box centres both children. The frame fills the Box, so the modifier passed in sets the overall
 * size. The remote image is then drawn on top of the frame.
 */
@Composable
fun RarityIcon(
    modifier: Modifier,
    rarity: AssetRarity,
    size: RarityIconSize,
    imageUrl: String,
) = Box(
    contentAlignment = Alignment.Center,
    modifier = modifier
) {
    Image(
        painter = painterResource(
            id = when (size) {
                // Small uses the small drawables. Both inner whens are expressions and must be
                // exhaustive, so a new AssetRarity value will not compile until it is mapped here.
                RarityIconSize.Small ->
                    when (rarity) {
                        // The drawable suffix numbers do not follow the order listed here, because
                        // Rare takes 3 and Legendary takes 2. The Medium branch uses the same
                        // numbering and must stay in step with this one.
                        AssetRarity.Basics -> R.drawable.ic_shop_branodor_rarity_1
                        AssetRarity.Rare -> R.drawable.ic_shop_branodor_rarity_3
                        AssetRarity.Legendary -> R.drawable.ic_shop_branodor_rarity_2
                        AssetRarity.Limited -> R.drawable.ic_shop_branodor_rarity_4
                    }

                // Medium uses the "_medium" variants of the same set.
                RarityIconSize.Medium ->
                    when (rarity) {
                        AssetRarity.Basics -> R.drawable.ic_shop_branodor_rarity_1_medium
                        AssetRarity.Rare -> R.drawable.ic_shop_branodor_rarity_3_medium
                        AssetRarity.Legendary -> R.drawable.ic_shop_branodor_rarity_2_medium
                        AssetRarity.Limited -> R.drawable.ic_shop_branodor_rarity_4_medium
                    }
            }
        ),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
    )
    // Coil loads imageUrl asynchronously, and it is drawn after the frame so it sits above it. The
    // white tint replaces every colour, so only the image's alpha shape shows. Its width is 70% of
    // the Box, and its height comes from the loaded image.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(0.7f),
        colorFilter = ColorFilter.tint(Color.White)
    )
}
