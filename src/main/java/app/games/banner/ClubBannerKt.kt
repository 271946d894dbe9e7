/*
 * Draws a club promotion card in Compose. ClubBannerWithState paints a black rounded card with a
 * lilac outline and stacks an optional upgrade row above a pink status badge. The upgrade row
 * appears only when state.clubBanner is non-null. displayCloseButton is read by both children, so
 * it switches the row's spacer and the badge's padding and close icon together. Upgrade and close
 * taps go straight to the caller's lambdas, and these composables keep no state of their own.
 */
package app.games.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import ui.autosize.RowSpacer as FillSpacer
import app.theme.AppFontFamily

/**
 * A fixed 18dp-tall row holding the club logo image (scaled to fill that height), the stake text
 * and an underlined action text; only the action text receives clicks.
 */
@Composable
fun UpgradeBanner(
    club: GamesInfoClubBannerUiState,
    displayCloseButton: Boolean,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .padding(4.dp)
            .height(18.dp),
    ) {
        Image(
            painter = painterResource(R.drawable.ic_club_text),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(),
            contentScale = ContentScale.FillHeight,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The multiplier gets an x prefix before it is passed as the format argument, so a
        // multiplier of 3 fills the string with x3.
        Text(
            text = stringResource(R.string.club_dortazo_perks_maxStake, "x${club.multiplier}"),
            style = TextStyle(
                color = Color(0xFFC5C3EF),
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontFamily = AppFontFamily,
            ),
        )
        // When the close button is shown, only a fixed 4dp gap separates the two texts; otherwise
        // FillSpacer is placed between them.
        if (displayCloseButton)
            Spacer(modifier = Modifier.width(4.dp))
        else
            FillSpacer()
        Text(
            text = stringResource(R.string.club_upgrade_banner_action),
            modifier = Modifier
                .clickable(onClick = onClick),
            style = TextStyle(
                color = Color(0xFFC5C3EF),
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontFamily = AppFontFamily,
                textDecoration = TextDecoration.Underline,
            ),
        )
    }
}

@Composable
fun ClubBannerWithState(
    modifier: Modifier = Modifier,
    state: GamesInfoBannerUiState,
    onCloseClick: () -> Unit = {},
    onUpgradeClick: () -> Unit = {},
) {
    // animateContentSize sits inside drawBehind, so the painted card follows the animated size
    // when the upgrade row appears or disappears or the badge padding changes.
    Column(
        modifier = modifier
            .drawBehind {
                // The fill is drawn first and the 1dp outline on top with the same 8dp radius;
                // reversing the two calls would let the fill cover the inner half of the stroke.
                drawRoundRect(
                    color = Color.Black,
                    cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx()),
                )
                drawRoundRect(
                    color = Color(0xFFBBBAE0),
                    cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx()),
                    style = Stroke(width = 1.dp.toPx()),
                )
            }
            .animateContentSize(),
    ) {
        // When clubBanner is null, the upgrade row is left out entirely and the card holds only
        // the badge.
        state.clubBanner?.let {
            UpgradeBanner(
                club = it,
                displayCloseButton = state.displayCloseButton,
                onClick = onUpgradeClick,
            )
        }
        ClubStatusBadge(state, onCloseClick)
    }
}

/**
 * A full-width pink pill with its content centered; the message and the close icon animate
 * independently as the state changes.
 */
@Composable
fun ClubStatusBadge(
    state: GamesInfoBannerUiState,
    onCloseClick: () -> Unit = {},

    ) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color(0xFFFF17DA),
                RoundedCornerShape(8.dp)
            )
            .padding(
                horizontal = 8.dp,
                // less vertical room when the close button is shown
                vertical = if (state.displayCloseButton) 4.dp else 8.dp,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Crossfade keys on the message string, so a new message fades over the old one instead of
        // replacing it at once.
        Crossfade(targetState = state.message) { message ->
            Text(text = message)
        }
        // The close icon fades in and out with displayCloseButton instead of popping. It is a 12dp
        // white icon, and only the icon itself is clickable.
        AnimatedVisibility(
            visible = state.displayCloseButton,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Row {
                FillSpacer()
                Icon(
                    painter = painterResource(id = R.drawable.ic_cross_tight),
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                        .clickable(onClick = onCloseClick),
                    tint = Color.White
                )
            }
        }
    }
}
