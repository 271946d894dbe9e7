/*
 * Draws a small price label: an uppercase caption on top, then a row holding an optional level tag
 * followed by either a free label or the price with an icon. Every text and the icon get the same
 * placeholder flag, so a loading state covers all parts at once. Fonts, colors and sizes come from
 * the app theme on each composition.
 */
package app.leaderboard.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.placeholder
import app.theme.AppFontFamily
import app.theme.fromFamilyWeight
import app.theme.getColors
import app.theme.withColor
import app.theme.withFontSize
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import com.selmenix.squad.R
import androidx.compose.ui.text.font.FontWeight

/**
 * level is drawn only when non-null, and price and iconRes are only used when isFree is false.
 */
@Composable
fun PriceBadge(
    modifier: Modifier = Modifier,
    level: Int?,
    price: Int,
    iconRes: Int,
    isFree: Boolean,
    showPlaceholder: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Kotlin's uppercase() uses the root locale, so the caption is upper-cased the same way
        // whatever the device language.
        Text(
            text = stringResource(R.string.leaderboards_enter_price).uppercase(),
            style = fromFamilyWeight(AppFontFamily, FontWeight.W700)
                .withColor(getColors().secondaryText)
                .withFontSize(10.sp),
            modifier = Modifier.placeholder(showPlaceholder)
        )
        // This is a fixed gap between the caption and the value row.
        SpacerHeight(2f)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With level = 3, the abbreviation, a space and 3 are upper-cased as one string, then
            // a 7-unit gap follows; a null level skips both.
            level?.let {
                Text(
                    text = "${stringResource(R.string.common_level__abbreviate)} $it".uppercase(),
                    style = fromFamilyWeight(AppFontFamily, FontWeight.W700)
                        .withColor(getColors().primaryText)
                        .withFontSize(14.sp),
                    modifier = Modifier.placeholder(showPlaceholder)
                )
                SpacerWidth(7f)
            }
            // The branches are exclusive, so the free label never appears beside a price or icon.
            if(isFree){
                Text(
                    text = stringResource(R.string.common_free).uppercase(),
                    style = fromFamilyWeight(AppFontFamily, FontWeight.W700)
                        .withColor(getColors().primaryText)
                        .withFontSize(14.sp),
                    modifier = Modifier.placeholder(showPlaceholder)
                )
            }else{
                // Int.toString gives plain digits with no grouping, so 1500 shows as 1500.
                Text(
                    text = price.toString(),
                    style = fromFamilyWeight(AppFontFamily, FontWeight.W700)
                        .withColor(getColors().primaryText)
                        .withFontSize(14.sp),
                    modifier = Modifier.placeholder(showPlaceholder)
                )
                SpacerWidth(1f)
                // The icon has no content description, so it is decorative only. Padding is
                // applied before size, so the 16dp image takes 18dp of height in the row.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(vertical = 1.dp).size(16.dp).placeholder(showPlaceholder)
                )
            }
        }
    }
}
