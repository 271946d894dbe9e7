/*
 * Draws a full-width banner with a small circular icon badge followed by a description text that
 * takes up the rest of the row. The badge tint and the text color both use the theme's purpleNew.
 * Each element calls getColors() for its own colors, so they all come from the same theme lookup.
 */
package app.referral.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.getColors as selmenixColors
import app.ui.modifier.shapedBackground
import com.selmenix.squad.R

@Composable
fun GodsonsInfoRow(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first. The shaped background is added before the padding,
    // so it covers the padded area and the content sits inset inside it. RoundedCornerShape(35)
    // rounds each corner by 35 percent of the shorter side.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shapedBackground(RoundedCornerShape(35), selmenixColors().infoBackground)
            .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(18.dp)
                .shapedBackground(CircleShape, selmenixColors().infoIconBackground),
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                painter = painterResource(id = R.drawable.ic_help_referring),
                contentDescription = null,
                modifier = Modifier,
                tint = selmenixColors().purpleNew,
            )
        }
        // weight(1f) gives the text all the width left after the 18dp badge, so a long description
        // wraps instead of pushing the badge out of the row. The 12dp start padding separates the
        // text from the badge.
        Text(
            text = stringResource(id = R.string.referral_godsons_description),
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            style = TextStyle(
                color = selmenixColors().purpleNew,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = SelmenixFontFamily,
            ),
        )
    }
}
