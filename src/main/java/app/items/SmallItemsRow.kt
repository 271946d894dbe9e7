/*
 * Shows one Int as a sale badge, reading its colours from LocalAppColors at composition time and
 * its type from the app font family.
 */
package app.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize

/**
 * The offer badge of an item on sale: its [percent] off, e.g. "-25%", in white on a red pill.
 */
@Composable
fun SmallItemsRow(percent: Int, modifier: Modifier = Modifier) {
    // RoundedCornerShape(50) rounds each corner by half the smaller side, so the ends stay fully
    // round at any width. The padding is horizontal only, so the height comes from the text's line
    // height. The caller's modifier goes first, so its size or padding sits outside the red
    // background.
    Box(
        modifier = modifier
            .background(LocalAppColors.current.warmRed, RoundedCornerShape(50))
            .padding(horizontal = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // The number goes in as is, with no locale formatting: 25 reads "-25%" and 1000 reads
        // "-1000%".
        Text(
            text = "-$percent%",
            style = fromFamilyWeight(family = AppFontFamily, weight = FontWeight.Bold)
                .withColor(LocalAppColors.current.white)
                .withFontSize(16.sp)
        )
    }
}
