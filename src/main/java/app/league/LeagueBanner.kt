/*
 * Draws a league ranking banner for one user from a LeagueBannerUserInfoState. A cropped
 * background image fills a 132 dp box. A row across the top shows the avatar, then the name above
 * the rank and its change badge, then the league-point count pushed to the far end. Every value
 * comes from the state argument, and the composable keeps no state of its own.
 */
package app.league

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.RemoteAvatar
import app.avatar4.AvatarViewConfig
import app.ui.chip.AnimatedCount
import app.ui4.formatInt as formatInteger
import app.theme.AppFontFamily
import com.selmenix.squad.R

@Composable
fun LeagueBanner(modifier: Modifier, state: LeagueBannerUserInfoState) {

    // Base style shared by the name and the rank; the rank copies it at 16 sp.
    val textStyle = TextStyle(color = Color.White, fontSize = 21.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)
    // offset moves the drawn box 20 dp down without changing the space it takes in layout, so it
    // can overlap whatever comes below.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(132.dp)
            .offset(y = 20.dp),

        ) {
        Image(painter = painterResource(R.drawable.bg_user_banner_league_ranking), contentDescription = null, modifier = Modifier.fillMaxSize().align(Alignment.TopCenter), contentScale = ContentScale.Crop)
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .align(Alignment.TopCenter)
            .padding(8.dp)
            .padding(horizontal = 14.dp)
            .offset(y = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The 80 dp row minus 8 dp padding at top and bottom leaves 64 dp of height.
            // matchHeightConstraintsFirst derives the width from that height, giving a 64 by 64 dp
            // square avatar.
            RemoteAvatar(modifier = Modifier.fillMaxHeight().aspectRatio(1f, matchHeightConstraintsFirst = true), state.avatar, AvatarViewConfig())

            Spacer(Modifier.width(8.dp))
            Column {
                Text(text = state.name, style = textStyle)

                Spacer(Modifier.height(0.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null rank shows "-"; otherwise the rank goes through formatInteger.
                    Text(text = state.rank?.formatInteger() ?: "-", style = textStyle.copy(fontSize = 16.sp))

                    Spacer(Modifier.width(8.dp))
                    RankChangeBadge(state.lastRank)
                }
            }
            // The weighted spacer takes all leftover width, pushing the point count to the row's
            // end.
            Spacer(Modifier.weight(1f))
            AnimatedCount(
                    modifier= Modifier.height(34.dp),
                    state.leaguePoints.toString(),
                    imageRes = R.drawable.ic_league_points_m,
                    textStyle = TextStyle(color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic, fontFamily = AppFontFamily),
                    paddingEnd = 8.dp
            )
        }
    }
}
