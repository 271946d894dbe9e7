/*
 * Renders a leaderboard item as an 80 dp white rounded card. From left to right it shows a trophy
 * image, a title over a subtitle, and a trailing decoration in which an icon is drawn over a
 * colored tab that hangs from the card's top edge. Both images are loaded asynchronously from
 * their URLs through Coil's AsyncImage.
 */
package app.profile.recap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.ListItem.LeaderboardItem
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import ui.autosize.SpacerWidth
import app.ui4.parseColorOrNull
import coil.compose.AsyncImage

@Composable
fun drawSummaryCard(
    modifier: Modifier = Modifier,
    state: LeaderboardItem
) {
    // RoundedCornerShape(30) is a percentage of the shorter side, so an 80 dp tall card gets 24 dp
    // corners. Padding comes after background, so it insets the content but not the white fill.
    Row(
        modifier = modifier
            .height(80.dp)
            .background(Color.White, RoundedCornerShape(30))
            .padding(start = 16.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FillHeight scales the trophy to the fixed 35 dp height, and widthIn keeps its width at
        // or below 50 dp.
        AsyncImage(
            model = state.trophyUrl,
            contentDescription = null,
            modifier = Modifier.height(35.dp).widthIn(0.dp, 50.dp),
            contentScale = ContentScale.FillHeight
        )
        SpacerWidth(width = 16.dp)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            // The title is 21 sp at weight 700 and the subtitle is 15 sp at weight 400, both in
            // the theme's dark color.
            Text(
                text = state.title,
                style = fromFamilyWeight(AppFontFamily, FontWeight.W700).copy(fontSize = 21.sp)
                    .withColor(LocalAppColors.current.dark)
            )
            Text(
                text = state.subtitle,
                style = fromFamilyWeight(AppFontFamily, FontWeight.W400).copy(fontSize = 15.sp)
                    .withColor(LocalAppColors.current.dark)
            )
        }
        SpacerWidth(width = 8.dp)
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // A null or unparseable backgroundColor falls back to Color.Transparent instead of failing.
            val bgColor = state.backgroundColor?.parseColorOrNull() ?: Color.Transparent
            // The tab is 54 dp wide and 70% of the box height tall (56 dp on an 80 dp card). Only
            // its bottom corners are rounded, at 10 dp, so it appears to hang from the top edge.
            Spacer(
                modifier = Modifier
                    .background(bgColor, RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp))
                    .fillMaxHeight(0.7f)
                    .width(54.dp)
                    .align(Alignment.TopCenter)
            )
            // It is drawn after the tab, so the icon overlaps it. It is centered at 90% of the box
            // height (72 dp of 80 dp), and its width is capped at 80 dp.
            AsyncImage(
                model = state.iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight(0.9f)
                    .align(Alignment.Center)
                    .widthIn(0.dp, 80.dp),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}
