/*
 * Two banner cards share one layout: a rounded box with a radial gradient, a white title and
 * subtitle stacked at the start, and a decorative image pinned to the top-end corner.
 * showRewardsBanner takes its texts from the caller and uses a fixed two-color gradient.
 * showClaimRewardsBanner reads its gradient from LocalGradientState and its texts from string
 * resources. In both, the rounded clip also trims the image where it is pushed past the edge.
 */
package app.rewards4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.theme.AppFonts
import app.theme.StateHolderProvider.stateHolder as LocalGradientState
import com.selmenix.squad.R

@Composable
fun showRewardsBanner(modifier: Modifier = Modifier, title : String, subtitle : String) {
    val gradient = listOf(
        Color(0xFF381B58),
        Color(0xFF200D3C),
    )

    // RoundedCornerShape(25) rounds each corner by 25% of the shorter side, for example 30dp on a
    // banner 120dp tall. The clip comes before background, so the gradient takes that shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(25))
            .background(brush = Brush.radialGradient(gradient))
            .fillMaxWidth(),
    ) {
        // zIndex 1.5 draws the text above the image, which has the default zIndex of 0 and would
        // otherwise paint over it because it is declared later. The 0.7 width keeps the text out
        // of the end area where the image sits.
        Column(
            modifier = Modifier
                .zIndex(1.5f)
                .padding(start = 20.dp)
                .fillMaxWidth(0.7f)
                .align(Alignment.CenterStart),
        ) {
            Text(
                text = title,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                ),
            )
            Text(
                text = subtitle,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily,
                ),
            )
        }
        // With a null content description, accessibility services skip the image. The 8dp and 10dp
        // offset pushes it past the top-end corner, where the box clip cuts it off.
        Image(
            painter = painterResource(id = R.drawable.img_diams_leaderboard_full),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 8.dp, y = 10.dp),
        )
    }
}

@Composable
fun showClaimRewardsBanner(modifier: Modifier = Modifier) {
    // gradient.primary goes straight into Brush.radialGradient, which needs at least two colors
    // when no color stops are given.
    val gradient = LocalGradientState.current

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(25))
            .background(brush = Brush.radialGradient(gradient.primary)),
    ) {
        // This column takes the full width rather than 70%, so long texts can reach the image
        // area; the zIndex keeps them drawn on top of it.
        Column(
            modifier = Modifier
                .zIndex(1.5f)
                .padding(start = 20.dp)
                .fillMaxWidth()
                .align(Alignment.CenterStart),
        ) {
            Text(
                text = stringResource(R.string.leaderboards_details_rewards_banner_claim_rewards_title),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                ),
            )
            Text(
                text = stringResource(R.string.leaderboards_details_rewards_banner_claim_rewards_subtitle),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily,
                ),
            )
        }
        // The image is scaled 1.2 times about its center and shifted 30dp toward the end edge, so
        // more of it is clipped than in showRewardsBanner.
        Image(
            painter = painterResource(id = R.drawable.img_diams_leaderboard_full),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .scale(scaleX = 1.2f, scaleY = 1.2f)
                .offset(x = 30.dp),
        )
    }
}
