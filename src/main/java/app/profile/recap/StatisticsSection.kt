/*
 * Draws a full-width tappable header row with a semibold statistics label on the left and, when
 * showShare is true, a purple share label followed by a share icon. A tap anywhere in the row
 * calls onSelected with 0 and shows no press indication. The label and the share elements take
 * their colors from LocalAppColors.
 */
package app.profile.recap

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.createStyle
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontWeight
import ui.autosize.RowSpacer as FillSpacer
import ui.autosize.SpacerWidth
import com.selmenix.squad.R

@Composable
fun drawStatistics(onSelected: (Int) -> Unit = {}, showShare: Boolean) {
    val textModifier = Modifier
    Row(
        modifier = Modifier.fillMaxWidth().composed {
            val interactionSource = remember { MutableInteractionSource() }
            clickable(interactionSource = interactionSource, indication = null) {
                // The value is always 0 because the whole row is one click target.
                onSelected(0)
            }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.common_statistics),
            modifier = textModifier,
            color = LocalAppColors.current.dark,
            maxLines = 1,
            style = createStyle(AppFontFamily, 14.sp).withFontWeight(FontWeight.SemiBold)
        )
        FillSpacer()
        // When showShare is false, only the label is drawn, and the row still reacts to taps.
        if (showShare) {
            Text(
                stringResource(R.string.common_share),
                style = fromFamilyWeight(AppFontFamily, FontWeight.W600).copy(fontSize = 14.sp)
                    .withColor(LocalAppColors.current.purple)
            )
            // A 1 dp gap separates the share text from its 16 dp icon, and both use the same
            // purple.
            SpacerWidth(width = 1.dp)
            Icon(
                painter = painterResource(R.drawable.ic_share),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = LocalAppColors.current.purple
            )
        }
    }
}
