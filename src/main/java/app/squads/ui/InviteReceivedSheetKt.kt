/*
 * Renders the body of a bottom sheet for an invitation to a private challenge as one centered
 * column: a title, a badge, the challenge name, an optional member count, two explanatory sections
 * and a row of two buttons. All challenge data comes from the DranoVioBottomSheetUiState passed
 * in, and the composable keeps no state of its own, so it redraws whenever the caller passes a new
 * state. Each button hands only the state's challengeId to onLater or onAccept, and the caller
 * handles what happens next. InviteSheet builds both explanatory sections by calling InviteSection
 * with a different icon and different string resources.
 */
package app.squads.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.social.R
import com.selmenix.squad.R as SquadR
import app.ui.card.clickable as clickableArea
import app.media.surface
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import app.ui4.formatCount
import app.button.ButtonType
import app.button.ButtonWithText as TertiaryButton
import app.theme.AppFontFamily as appFontFamily
import app.theme.getColors
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import app.challenge.badge.DranoVioBadge
import app.challenge.sheet.DranoVioBottomSheetUiState

/**
 * Composable that displays information about a private challenge invitation with accept and maybe-later options.
 * @param modifier [Modifier] to be applied.
 * @param state Information about the private challenge.
 * @param onLater Action to be performed when the user clicks the maybe-later button.
 * @param onAccept Action to be performed when the user accepts the challenge invitation.
 */
@Composable
fun InviteSheet(
    modifier: Modifier = Modifier,
    state: DranoVioBottomSheetUiState,
    onLater: (challengeId: String) -> Unit,
    onAccept: (challengeId: String) -> Unit = {},
) {
    // The column centers every child horizontally, so the fractional-width texts below sit in the
    // middle with equal margins on both sides.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A width fraction of 0.8 leaves 10% of the column width free on each side, and a long
        // title wraps inside that centered band.
        Text(
            modifier = Modifier.fillMaxWidth(fraction = 0.8f),
            text = stringResource(SquadR.string.private_challenge_invite_received_sheet_title),
            style = withFontWeight(appFontFamily, FontWeight.W700)
                .withFontSize(24.sp)
                .withColor(getColors().textPrimary),
            textAlign = TextAlign.Center,
        )
        SpacerHeight(height = 40.dp)
        // The badge is a fixed 80dp square with a 50sp font size, and its asset comes straight
        // from the state.
        DranoVioBadge(
            modifier = Modifier.size(80.dp),
            asset = state.asset,
            fontSize = 50.sp,
        )
        // The name is narrower, at 0.7 of the width, so in a 360dp-wide column it wraps within
        // 252dp.
        Text(
            modifier = Modifier.fillMaxWidth(fraction = 0.7f),
            text = state.name,
            style = withFontWeight(appFontFamily, FontWeight.W600)
                .withFontSize(34.sp)
                .withColor(getColors().textPrimary),
            textAlign = TextAlign.Center,
        )
        // When playersCount is null this line is skipped, and the spacer below follows the name
        // directly. The raw count picks the plural form, and formatCount's result is passed twice
        // as format arguments, so the plural string can use it in two placeholders.
        state.playersCount?.let { playersCount ->
            Text(
                text = pluralStringResource(
                    SquadR.plurals.squad_members,
                    playersCount,
                    formatCount(playersCount),
                    formatCount(playersCount),
                ),
                style = withFontWeight(appFontFamily, FontWeight.W400)
                    .withFontSize(16.sp)
                    .withColor(getColors().textSecondary)
            )
        }
        SpacerHeight(height = 40.dp)
        // Both sections use the same width and 8dp horizontal padding; only the icon and the two
        // string resources differ.
        InviteSection(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            iconRes = R.drawable.ic_badge_champ,
            title = stringResource(SquadR.string.private_challenge_invite_received_sheet_first_section_title),
            subtitle = stringResource(SquadR.string.private_challenge_invite_received_sheet_first_section_subtitle),
        )
        SpacerHeight(height = 16.dp)
        InviteSection(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            iconRes = R.drawable.ic_stats_crown,
            title = stringResource(SquadR.string.private_challenge_invite_received_sheet_second_section_title),
            subtitle = stringResource(SquadR.string.private_challenge_invite_received_sheet_second_section_subtitle),
        )
        SpacerHeight(height = 16.dp)
        // Each button has weight 1f, so after the fixed 16dp spacer they split the remaining width
        // equally; for example, 344dp gives each 164dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // state.isLoading goes to the button's loading parameter, and a click sends the
            // challenge id to onLater.
            TertiaryButton(
                modifier = Modifier.weight(1f).height(54.dp),
                type = ButtonType.Tertiary,
                text = stringResource(SquadR.string.common_maybeLater),
                loading = state.isLoading,
                onClick = { onLater(state.challengeId) },
            )
            // The accept side is a Crossfade, not a button component, and its modifier chain makes
            // it clickable and draws a primary-colored surface with 16dp rounded corners. The
            // click handler sits on that modifier, outside the crossfaded content, so switching
            // between the loading and idle content does not change what a tap does.
            SpacerWidth(width = 16.dp)
            // The accept button switches its content while the invitation is being processed
            Crossfade(
                targetState = state.isLoading,
                modifier = Modifier
                    .weight(1f)
                    .height(54.dp)
                    .clickableArea(onClick = { onAccept(state.challengeId) })
                    .surface(shape = RoundedCornerShape(16.dp), color = getColors().primary),
                label = "loading_transition",
            ) { isLoading ->
                AcceptButtonSingletons.acceptButtonLambda(isLoading)
            }
        }
    }
}

/**
 * Composable that displays a section with an icon, a title, and a subtitle.
 * @param modifier [Modifier] to be applied.
 * @param iconRes Resource ID of the icon to be displayed.
 * @param title Title of the section.
 * @param subtitle Subtitle of the section.
 */
@Composable
fun InviteSection(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
) {
    // Top alignment keeps the icon level with the title even when the subtitle wraps to several
    // lines.
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        // The background is drawn before the padding, so the tinted 32dp square fills the whole
        // size while the drawable is inset 3dp to 26dp. RoundedCornerShape(25) rounds the corners
        // by 25 percent, which is 8dp here, and the null contentDescription marks the icon as
        // decorative.
        Image(
            modifier = Modifier
                .size(32.dp)
                .background(
                    color = getColors().iconBackground,
                    shape = RoundedCornerShape(25),
                )
                .padding(3.dp),
            painter = painterResource(iconRes),
            contentDescription = null,
        )
        SpacerWidth(width = 20.dp)
        // Weight 1f gives the text column all the width left after the 32dp icon and the 20dp
        // spacer, so long text wraps instead of overflowing the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = withFontWeight(appFontFamily, FontWeight.W700)
                    .withFontSize(16.sp)
                    .withColor(getColors().textPrimary)
            )
            SpacerHeight(height = 2.dp)
            // The subtitle matches the title's size but uses weight 400 and an explicit 22sp line
            // height for multi-line text.
            Text(
                text = subtitle,
                style = withFontWeight(appFontFamily, FontWeight.W400)
                    .withFontSize(16.sp)
                    .withColor(getColors().textPrimary),
                lineHeight = 22.sp,
            )
        }
    }
}
