/*
 * Draws a full-width row with a title, then caller-supplied content, then an optional right-arrow
 * icon. A tap anywhere on the row calls the action, and no ripple or press indication is shown.
 */
package compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import com.selmenix.squad.R
import ui.autosize.RowSpacer as FillSpacer
import ui.autosize.SpacerWidth as HorizontalSpace
import androidx.compose.ui.text.font.FontWeight

/**
 * The action and the content both default to doing nothing, so a caller only has to give the title
 * and the arrow flag.
 */
@Composable
fun TitledActionButton(
    modifier: Modifier = Modifier,
    title: String,
    textColor: Color = LocalAppColors.current.brandDark,
    content: @Composable () -> Unit = {},
    showArrow: Boolean,
    action: () -> Unit = {}
) {
    // The clickable comes before fillMaxWidth and padding, so the tap area includes the vertical
    // padding. Inside composed, remember keeps one interaction source per call site.
    Row(
        modifier = modifier
            .composed {
                // Clickable without an indication
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { action() }
                )
            }
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is drawn at weight 600 and 18 sp, in the given color, which defaults to the
        // theme's brandDark.
        Text(
            text = title,
            style = fromFamilyWeight(
                family = AppFontFamily,
                weight = FontWeight.W600
            )
                .withFontSize(fontSize = 18.sp)
                .withColor(textColor)
        )

        FillSpacer()
        content()

        // The arrow has no content description, so accessibility services skip it. An 8 dp gap
        // keeps it apart from the content.
        if (showArrow) {
            HorizontalSpace(width = 8.dp)

            Image(
                painter = painterResource(id = R.drawable.icon_right_arrow),
                contentDescription = null,
                modifier = Modifier
                    .size(size = 24.dp),
            )
        }
    }
}
