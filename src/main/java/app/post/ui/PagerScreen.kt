/*
 * Draws a header row: an action icon held at the end of a fixed 44 dp box, an 8-unit gap, then the
 * title in grey medium 14 sp text. Both the icon and the title receive isInEditing through
 * loadingPlaceholder, and the title text also comes from loadingText using the same flag.
 */
package app.post.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import feed.ui2.FeedInteractionHeaderUIModel
import placeholder.loadingPlaceholder
import app.media.loadingText
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.theme.AppTypography as TextStyles
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight
import androidx.compose.ui.text.font.FontWeight

@Composable
fun renderPager(
    modifier: Modifier = Modifier,
    state: FeedInteractionHeaderUIModel,
    isInEditing: Boolean,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {

        // The fixed-size box gives the icon a constant slot, and CenterEnd pushes the icon toward
        // the gap and the title.
        Box(modifier = Modifier.size(44.dp)) {
            // A null contentDescription means accessibility services do not announce the icon.
            Image(
                painter = painterResource(state.actionResId),
                contentDescription = null,
                modifier = Modifier.loadingPlaceholder(isInEditing).align(Alignment.CenterEnd),
            )
        }

        // HorizontalSpacer is ui.autosize.SpacerWidth imported under an alias.
        HorizontalSpacer(width = 8)

        Text(
            // The placeholder text length is picked at random between 5 and 30 characters
            text = loadingText(state.title, (5..30).random(), isInEditing),
            modifier = Modifier.loadingPlaceholder(isInEditing),
            style =
                TextStyles.base
                    .withWeight(FontWeight.W500)
                    .withSize(14.sp)
                    .withColor(Color(0xFF666666)),
        )
    }
}
