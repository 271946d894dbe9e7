/*
 * Draws one division row as a rounded grey card, with a title line above a points-and-rewards
 * pill. DivisionItem stacks DivisionTitle over DivisionRewards and passes both the same state.
 * DivisionTitle calls DivisionTrendIcon only when a header exists. The disabled flag only adds a
 * translucent grey overlay, and the claim state only changes the pill background.
 */
package app.competition.ui

import league.ui2.MoveType
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.games.ui2.ItemContent
import app.theme.AppFontFamily
import app.ui.icons.RewardIcons
import coil.compose.AsyncImage
import com.selmenix.squad.R

/** The grey of a division row, dimmed further when the division is disabled. */
internal val Grey60 = Color(0xFF757575)

@Composable
fun DivisionItem(
    modifier: Modifier = Modifier,
    state: ChangeLeagueDivisionItemState,
) {
    // Clip comes before background so the grey fills the rounded shape. drawWithContent sits
    // before padding, so its overlay spans the whole card including the 8dp inset.
    Column(
        modifier
            .clip(shape = RoundedCornerShape(12.dp))
            .background(Grey60)
            .drawWithContent {
                // Children are drawn first so the overlay below lands on top of them.
                drawContent()

                // Disabled rows get the card grey at 70% alpha over the title and rewards, which
                // dims them without hiding them.
                if (state.disabled) {
                    drawRect(color = Grey60, alpha = 0.7f)
                }
            }
            .padding(8.dp),
        Arrangement.Top,
        Alignment.Start
    ) {

        DivisionTitle(
            state = state
        )

        Spacer(modifier = Modifier.height(8.dp))

        DivisionRewards(
            state = state
        )
    }
}

@Composable
fun DivisionRewards(modifier: Modifier = Modifier, state: ChangeLeagueDivisionItemState) {

    // Each claim state picks its own pill background.
    val backgroundColor = when (state.claimState) {
        ClaimState.NotClaimable -> Color(0xFFE0C1FF)
        ClaimState.Claimed -> Color(0xFF32C56D)
        ClaimState.Claimable -> Color(0xFFE5F3FF)

    }

    Row(
        modifier =
        modifier
            .height(40.dp)
            .background(
                backgroundColor,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(start = 12.dp),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {

        // Points are shown as a threshold, so 250 reads as 250+.
        Text(
            text = "${state.leaguePoints}+",
            style = TextStyle(
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )
        )

        Spacer(modifier = Modifier.width(4.dp))

        RewardIcons.leaguePointsIcons.S.show()

        // The weighted spacer takes the free width and pushes the rewards to the row's right end.
        Spacer(modifier = Modifier.weight(1f))


        // Each reward is a 32dp item plus a 4dp trailing gap, so three rewards need 108dp. An
        // empty list leaves only the points and icon.
        state.rewards.forEach { reward ->
            ItemContent(
                modifier = Modifier.size(32.dp),
                quantity = reward,
            )

            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}

@Composable
fun DivisionTitle(
    modifier: Modifier = Modifier,
    state: ChangeLeagueDivisionItemState,
) {
    Row(
        modifier,
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // The icon loads asynchronously from divisionIcon and has no content description.
        AsyncImage(model = state.divisionIcon, contentDescription = null, modifier = Modifier.size(32.dp))

        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = state.divisionName,
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )
        )

        Spacer(modifier = Modifier.weight(1f))
        // Without a header, as in the default state, no trend arrow or label is drawn.
        state.header?.let { header ->
            DivisionTrendIcon(header)
        }
    }
}

/**
 * Emits its image, gap and text straight into the caller's Row, so they follow the title's
 * weighted spacer at the right edge.
 */
@Composable
fun DivisionTrendIcon(header: ChangeLeagueDivisionItemHeader) {
    val icon = when (header.type) {
        MoveType.Up -> {
            R.drawable.ic_small_arrow_top
        }

        MoveType.Down -> {
            R.drawable.ic_small_arrow_bottom
        }
    }

    val color = Color(0xFF7631E3)
    // A fixed 6dp height with FillHeight lets the arrow's width follow its aspect ratio. The tint
    // matches the label colour.
    Image(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = Modifier.height(6.dp),
        contentScale = ContentScale.FillHeight,
        colorFilter = ColorFilter.tint(color)
    )
    Spacer(modifier = Modifier.width(4.dp))

    Text(
        text = header.title,
        style = TextStyle(
            color = Color(0xFF7631E3),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily
        )
    )
}
