/*
 * Draws a sport header card inside one ConstraintLayout with three pieces: a row with the sport
 * icon and name, an optional rotated field image and a white stats panel. The background is a
 * radial gradient chosen per sport from a composition local. The constraint objects from the other
 * files place each piece. The highlighted flag is passed down to every piece and selects smaller
 * sizes, paddings and font sizes throughout.
 */
package app.sport.stats

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.games.logic.GameStatusMapper
import app.sport.mapping.Sport
import app.theme.AppColorsLocal
import app.theme.AppFontFamily
import app.theme.StateHolderProvider.stateHolder as GradientColorsLocal
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import com.selmenix.squad.R
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight

/**
 * Sport header card with the sport icon and name, a field image and the sport's stats.
 */
@Composable
fun sportHeader(
    modifier: Modifier = Modifier,
    sport: Sport,
    sportName: String,
    highlighted: Boolean,
    highestVictory: Int,
    gamesCount: Int,
    winRate: Int
) {
    val gradients = GradientColorsLocal.current
    // Sports with no entry of their own here get Other's gradient and no field image.
    // Football and AmericaFootball share one gradient. The
    // radius is in pixels, not dp, so the gradient's spread varies with screen density.
    val brush = Brush.radialGradient(colors = when (sport) {
        Sport.Baseball -> gradients.gdtSportBaseball
        Sport.FormulaOne -> gradients.gdtSportMotorsport
        Sport.Basketball -> gradients.gdtSportBasketBall
        Sport.Football -> gradients.gdtSportFootball
        Sport.Handball -> gradients.gdtSportHandball
        Sport.Hockey -> gradients.gdtSportIceHokey
        Sport.Mma -> gradients.gdtSportMMA
        Sport.Rugby -> gradients.gdtSportRugby
        Sport.Soccer -> gradients.gdtSportSoccer
        Sport.Tennis -> gradients.gdtSportTennis
        Sport.Cycling -> gradients.gdtSportCycling
        Sport.Volleyball -> gradients.gdtSportVolley
        Sport.Esport -> gradients.gdtSportESport
        Sport.Lacrosse -> gradients.gdtSportLaCross
        Sport.Cricket -> gradients.gdtSportCricket
        Sport.Football -> gradients.gdtSportFootball
        Sport.Other -> gradients.gdtSportOther
        else -> gradients.gdtSportOther
    }, radius = 350f)

    // clipToBounds stops the rotated field image from drawing outside the card's rectangle, since
    // SportTitleConstraints shifts it up by 15dp.
    ConstraintLayout(modifier = modifier.clipToBounds().background(brush = brush, shape = RoundedCornerShape(13))) {
        // The refs are bound by position in this layout: logo holds the icon row, title the stats
        // panel and footerStats the field image.
        val (logo, title, footerStats) = createRefs()

        Row(modifier = Modifier.constrainAs(logo, SportIconConstraints), verticalAlignment = Alignment.CenterVertically) {
            // When the mapper has no icon for the sport, the soccer icon is shown so the row never
            // lacks an image.
            val sportIcon = GameStatusMapper.sportIconRes(sport) ?: R.drawable.ic_sport_soccer
            // For example, the icon is 17dp and the name 16.5sp when highlighted, against 24dp and
            // 21sp otherwise.
            Image(painter = painterResource(sportIcon),contentDescription = null,modifier = Modifier.size(if (highlighted) 17.dp else 24.dp))
            HorizontalSpacer(width = if (highlighted) 6.dp else 8.dp)
            // The offset moves the drawn text up 2dp without changing its measured size, so the
            // row still centers it vertically by its unshifted bounds.
            Text(text = sportName,modifier = Modifier.offset(y = (-2).dp),style = withFontSize(
                    fromFamilyWeight(family = AppFontFamily, weight = FontWeight.W700),
                    sizeSp = if (highlighted) 16.5.sp else 21.sp
                ).withColor(color = Color(0xFFFFFFFF)))
        }

        // Football and Other have no field image; LaCross and Cricket share the lacrosse one.
        val fieldImage = when (sport) {
            Sport.Baseball -> R.drawable.ic_field_baseball
            Sport.FormulaOne -> R.drawable.ic_field_motorsport
            Sport.Basketball -> R.drawable.ic_field_basket
            Sport.Football -> R.drawable.ic_field_football_us
            Sport.Handball -> R.drawable.ic_field_handball
            Sport.Hockey -> R.drawable.ic_field_hockey
            Sport.Mma -> R.drawable.ic_field_mma
            Sport.Rugby -> R.drawable.ic_field_rugby
            Sport.Soccer -> R.drawable.ic_field_football
            Sport.Tennis -> R.drawable.ic_field_tennis
            Sport.Cycling -> R.drawable.ic_field_cycling
            Sport.Volleyball -> R.drawable.ic_field_volleyball
            Sport.Esport -> R.drawable.ic_field_esport
            Sport.Lacrosse, Sport.Cricket -> R.drawable.ic_field_lacrosse
            Sport.Football, Sport.Other -> null
            else -> null
        }
        // With no field image the footerStats ref is never constrained, and nothing else links to
        // it, so the layout stays valid.
        if (fieldImage != null) {
            // rotate only changes drawing, so SportTitleConstraints positions the unrotated bounds
            // at the top-right corner. The image is then turned 120 degrees about its center.
            Image(painter = painterResource(fieldImage),contentDescription = null,modifier = Modifier.rotate(120f).constrainAs(footerStats, SportTitleConstraints))
        }

        // remember keyed on logo and highlighted reuses one constraint object until either
        // changes. The panel is emitted after the field image, so it draws over the image where
        // they overlap.
        statsRow(modifier = Modifier.constrainAs(title, remember(logo, highlighted) {
                    SportIconPlacementConstraints(
                        logo = logo,
                        highlighted = highlighted
                    )
                }),highlighted = highlighted,highestVictory = highestVictory,gamesCount = gamesCount,winRate = winRate)
    }
}

/**
 * A single stat card with a value and a subtitle.
 */
@Composable
fun statCard(
    modifier: Modifier = Modifier,
    highlighted: Boolean,
    stats: String,
    subtitle: String,
    showCoin:Boolean = false

) {
    val appColors = AppColorsLocal.current

    // Padding comes after background in the chain, so the card color fills the padding area: 12dp,
    // or 9.5dp when highlighted.
    Column(
        modifier =  modifier.background(
                color = appColors.cardBackground,
                shape = RoundedCornerShape(27)
            )
            .padding(if (highlighted) 9.5.dp else 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row moves down 2dp and the value text inside it moves up 2dp. The net effect keeps
        // the text in place and lowers only the coin.
        Row(
            modifier = Modifier.offset(y = 2.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stats,
                modifier = Modifier.offset(y = (-2).dp),
                style = withFontSize(
                    fromFamilyWeight(family = AppFontFamily, weight = FontWeight.W700),
                    sizeSp = if (highlighted) 20.4.sp else 26.sp
                ).withColor(color = appColors.textPrimary)
            )
            // The coin and its spacer appear only when showCoin is set; by default they are left
            // out.
            if(showCoin){
                HorizontalSpacer(width = if (highlighted) 6.dp else 8.dp)
                Image(painter = painterResource(R.drawable.ic_coin_small),contentDescription = null,modifier = Modifier.size(if (highlighted) 18.dp else 24.dp))

            }
        }
        // Subtitle size is 11sp normally and 9sp when highlighted, read as the negated condition.
        Text(
            text = subtitle,
            modifier = Modifier.offset(y = (-2).dp),
            style = withFontSize(
                fromFamilyWeight(family = AppFontFamily, weight = FontWeight.W500),
                sizeSp = (if (!highlighted) 11 else 9).sp
            ).withColor(color = appColors.textSecondary)
        )
    }
}

/**
 * The stats for a sport: the biggest victory above a row with games played and success rate.
 */
@Composable
fun statsRow(modifier: Modifier = Modifier, highlighted: Boolean,highestVictory:Int, gamesCount:Int  , winRate:Int) {

    // The panel is white with 8dp inner padding, and each card draws its own cardBackground on
    // top.
    Column(modifier = modifier.background(color = Color.White,shape = RoundedCornerShape(14)).padding(8.dp)) {
        // The trailing positional true fills showCoin, so the biggest-victory card shows the coin.
        statCard(modifier = Modifier,highlighted = highlighted,stats = highestVictory.toString(), subtitle = stringResource(R.string.stats_biggest_victory),true)
        VerticalSpacer(height = 8.dp)

        // Both cards use weight 1, so they split the width left after the 8dp spacer equally.
        Row(modifier = Modifier.fillMaxWidth()){
            statCard(modifier = Modifier.weight(1f),highlighted = highlighted,stats = gamesCount.toString(), subtitle = stringResource(R.string.profile_stats_games_played),showCoin = false)
            HorizontalSpacer(width = 8.dp)
            // winRate is shown as given with a percent sign, for example 57 becomes "57%". There
            // is no clamping to 0–100.
            statCard(modifier = Modifier.weight(1f),highlighted = highlighted,stats = "$winRate%", subtitle = stringResource(R.string.profile_stats_success_rate))
        }

    }



}
