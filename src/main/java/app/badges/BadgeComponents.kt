/*
 * Renders chat badges as an icon followed by a text label, and lays a list of them out in a
 * two-column grid. showBadgeGrid hands each badge, with the same color value for all of them, to
 * showAvatarBadge. showAvatarBadge converts that Long to a Compose Color through toULong and uses
 * it for the 14sp medium-weight label.
 */
package app.badges

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ui.ChatBadge
import app.compose.grid.gridItems
import app.locale.ImageView
import app.theme.AppFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import ui.autosize.SpacerWidth

@Composable
fun showAvatarBadge(modifier: Modifier, state: ChatBadge, color: Long) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // When toIcon() returns null, the Row stays empty, so no label is shown either.
        state.toIcon()?.let { iconSrc ->
            ImageView(state = iconSrc)
            SpacerWidth(3f)
            // The Context is read here because describe needs it to build the label text.
            val context = LocalContext.current
            Text(
                text = state.describe(context),
                style = withFontSize(
                    withColor(fromFamilyWeight(AppFontFamily, FontWeight.Medium), Color(color.toULong())),
                    14.sp
                )
            )
        }
    }
}

@Composable
fun showBadgeGrid(modifier: Modifier, badges: List<ChatBadge>, color: Long) {
    // Badges fill two columns, spaced 8dp apart and centred horizontally, with 2dp between rows.
    gridItems(
        data = badges,
        columnCount = 2,
        modifier = modifier,
        verticalSpacing = 2.dp,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
    ) {
        // Each cell fills its column width, so the row's content starts at the cell's left edge.
        showAvatarBadge(Modifier.fillMaxWidth(), it, color)
    }
}
