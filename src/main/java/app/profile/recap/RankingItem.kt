/*
 * Draws one leaderboard archive entry as a white rounded card with a fixed height. A weighted text
 * column on the left takes the width the right-hand box leaves free, and it stacks the title, the
 * formatted rank and the subtitle. The right-hand box overlays a coloured tab hanging from the top
 * edge and the entry's icon, which loads asynchronously from its URL and is drawn on top.
 */
package app.profile.recap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.AppFontFamily
import app.theme.createStyle
import app.theme.withColor
import app.theme.withFontWeight
import app.ui4.formatInt as formatInteger
import app.ui4.formatOrdinalNumber
import app.ui4.parseColorOrNull as toColorOrNull
import androidx.compose.ui.Alignment
import coil.compose.AsyncImage
import app.locale.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.background
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.Arrangement

@Composable
fun RankingRow(modifier: Modifier = Modifier, state: ListItem.LeaderboardArchiveItem) {
    // The caller's modifier comes before the card's own height, background and padding.
    // RoundedCornerShape(30) rounds the corners by 30 percent of the shorter side. Padding follows
    // the background, so the white fill also covers the padded area.
    Row(
        modifier = modifier
            .height(98.dp)
            .background(Color.White, RoundedCornerShape(30))
            .padding(start = 16.dp, end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the column all the width left after the box is measured, so a long
        // title wraps rather than pushing the icon out of the card.
        Column(
            Modifier.weight(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.title,
                style = createStyle(AppFontFamily, 21.sp)
                    .withFontWeight(FontWeight.W700)
                    .withColor(LocalAppColors.current.dark)
            )

            // Joins the two formatter outputs with no separator. For example, if they return "3"
            // and "rd", the line reads "3rd".
            Text(
                text = state.rank.formatInteger() + state.rank.formatOrdinalNumber(),
                style = createStyle(AppFontFamily, 17.sp)
                    .withFontWeight(FontWeight.Bold)
                    .withColor(LocalAppColors.current.dark)
            )

            // The subtitle uses a lighter weight than the two lines above it.
            Text(
                text = state.subtitle,
                style = createStyle(AppFontFamily, 15.sp)
                    .withFontWeight(FontWeight.W400)
                    .withColor(LocalAppColors.current.dark)
            )
        }
        // Padding is horizontal only, so the box fills the card's full 98dp height. Its width
        // comes from its widest child.
        Box(Modifier.fillMaxHeight(), contentAlignment = Alignment.TopStart) {
            // The tab is 56% of the box height, about 55dp of 98dp. Only its bottom corners are
            // rounded, so it appears to hang from the card's top edge.
            Spacer(
                Modifier
                    .background(
                        // Item colour when it parses, otherwise a fixed fallback
                        state.backgroundColor?.toColorOrNull() ?: Color.Transparent,
                        RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp)
                    )
                    .fillMaxHeight(0.56f)
                    .width(54.dp)
                    .align(Alignment.TopCenter)
            )
            // Drawn after the tab, so it sits on top of it. It is 72% of the height, about 70dp,
            // and scales to fill that height with its width capped at 90dp.
            AsyncImage(
                model = state.iconUrl,
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
                modifier = Modifier.fillMaxHeight(0.72f).align(Alignment.Center).widthIn(0.dp, 90.dp)
            )
        }
    }
}
