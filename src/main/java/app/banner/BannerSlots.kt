/*
 * Holds the composable content lambdas that the stats card passes to its Crossfade and IconButton
 * slots. Each slot draws one part of the card from the single string the Crossfade hands it, or
 * from nothing for the arrow. The name slot swaps in a loading placeholder while its text is
 * empty, and the ranking slot draws nothing for one exact value.
 */
package app.banner

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.selmenix.squad.R
import app.ui.card.rememberImageLoader
import androidx.compose.ui.layout.ContentScale
import app.media.placeholder
import app.media.repeatIf
import app.animation2.ShrinkingColorText
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppFontFamily as BrandFontFamily

internal object BannerSlots {

    /**
     * The image is held in a fixed 56 dp square, and FillHeight scales it to that height while
     * keeping its aspect ratio. A null content description leaves it out of accessibility
     * announcements.
     */
    val labelSlot: @Composable (String) -> Unit = { url ->
        AsyncImage(
            model = url,
            contentDescription = null,
            imageLoader = rememberImageLoader(),
            modifier = Modifier.size(56.dp),
            contentScale = ContentScale.FillHeight
        )
    }

    // While the name is still empty, a placeholder text of 12 characters is shown instead
    val valueSlot: @Composable (String) -> Unit = { name ->
        ShrinkingColorText(
            text = name.repeatIf(12, name.isEmpty()),
            modifier = Modifier.placeholder(isLoading = name.isEmpty()),
            style = TextStyle(
                color = Color(0xFF32024F),
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandFontFamily
            ),
            maxLines = 1
        )
    }

    // A ranking of "100%" is not shown
    val rankSlot: @Composable (String) -> Unit = { rank ->
        if (rank != "100%") {
            // The rank is inserted into the league_banner_percentage_ranking string resource.
            // Every value other than exactly "100%" is shown, including an empty string, which
            // still formats the resource.
            ShrinkingColorText(
                text = stringResource(R.string.league_banner_percentage_ranking, rank),
                style = TextStyle(
                    color = Color(0xFF32024F),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandFontFamily
                ),
                maxLines = 1
            )
        }
    }

    /**
     * This is a decorative arrow with no content description. The card's IconButton handles the
     * click, so this slot only draws the icon.
     */
    val iconSlot: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = Color(0xFF83798D)
        )
    }
}
