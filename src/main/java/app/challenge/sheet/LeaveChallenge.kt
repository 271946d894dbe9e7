/*
 * Builds the bottom-sheet body that asks the user to confirm leaving a private challenge.
 * LeaveChallengeContent draws everything from DranoVioBottomSheetUiState: badge asset, name,
 * optional player count and the loading flag. It keeps no state of its own and passes taps
 * straight to the leave and dismiss callbacks. LeaveWarningContent draws the fixed warning block
 * with three HTML-formatted reasons. Because the state is read on each recomposition, a change to
 * isLoading makes the confirm cell fade between its label and a spinner.
 */
package app.challenge.sheet

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.button.ButtonType
import app.button.ButtonWithText
import app.challenge.badge.DranoVioBadge
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.getColors
import app.theme.withColor
import app.theme.withFontWeight
import app.theme.withPlainStyle
import app.ui.spanned.toAnnotatedString
import app.ui4.formatInt as formatInteger
import app.ui.card.clickable
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import com.selmenix.squad.R
import com.selmenix.social.R as SocialR
import androidx.compose.foundation.layout.navigationBarsPadding

/**
 * Confirmation content for leaving a private challenge. The right-hand button calls leave and
 * Cancel calls dismiss, and while state.isLoading is true the label becomes a spinner.
 */
@Composable
internal fun LeaveChallengeContent(modifier: Modifier = Modifier, state: DranoVioBottomSheetUiState,
                                   leave: () -> Unit, dismiss: () -> Unit) {
        // The height is capped at 90% of the screen, so a screenHeightDp of 800 gives a 720.dp
        // ceiling, and taller content scrolls. The horizontal padding sits outside the scroll
        // container. navigationBarsPadding comes after verticalScroll, so it is part of the
        // scrolled content and the last row can scroll clear of the navigation bar.
        Column(modifier
            .heightIn(max = (LocalConfiguration.current.screenHeightDp * 0.9f).dp)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is limited to 80% of the width and centred, so longer translations wrap
            // into a centred block instead of reaching the sheet edges.
            Text(
                text = stringResource(R.string.private_challenges_leave_title), modifier = Modifier.fillMaxWidth(0.8f),
                textAlign = TextAlign.Center,
                style = SelmenixFontFamily.withFontWeight(FontWeight.SemiBold).withPlainStyle(24)
                    .withColor(getColors().textPrimary)
            )
            SpacerHeight(height = 40.dp)
            // The badge gets a fixed 80.dp width and a 50.sp font size; everything else about its
            // drawing is decided by DranoVioBadge.
            DranoVioBadge(
                modifier = Modifier.width(80.dp), asset = state.asset, fontSize = 50.sp
            )
            // The name uses a narrower 70% width than the title, so long names wrap sooner and
            // stay centred under the badge.
            Text(
                text = state.name, modifier = Modifier.fillMaxWidth(0.7f),
                textAlign = TextAlign.Center,
                style = SelmenixFontFamily.withFontWeight(FontWeight.W600).withPlainStyle(34)
                    .withColor(getColors().textPrimary)
            )
            // When playersCount is null the count line is skipped entirely and the 40.dp spacer
            // follows the name directly. The raw count chooses the plural form, and the formatted
            // value is passed as both format arguments, so 1 and 1200 can select different plural
            // strings.
            state.playersCount?.also { players ->
                Text(
                    text = pluralStringResource(
                        R.plurals.squad_members, players, players.formatInteger(), players.formatInteger()
                    ), style = SelmenixFontFamily.withFontWeight(FontWeight.Light).withPlainStyle(16)
                        .withColor(getColors().textSecondary)
                )
            }
            SpacerHeight(height = 40.dp)
            // The warning block sits between two spacers, 40.dp above and 12.dp below, before the
            // disclaimer text.
            LeaveWarningContent()
            SpacerHeight(height = 12.dp)
            Text(
                text = stringResource(R.string.private_challenges_leave_disclaimer),
                modifier = Modifier.fillMaxWidth(),
                style = SelmenixFontFamily.withFontWeight(FontWeight.W600).withPlainStyle(18)
                    .withColor(getColors().textPrimary)
            )
            SpacerHeight(height = 16.dp)
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                // Cancel and the leave cell both use weight 1f and a height of 54.dp, so they
                // split the row width evenly after the 16.dp spacer and line up in height.
                ButtonWithText(
                    modifier = Modifier.weight(1f).height(54.dp),
                    type = ButtonType.Tertiary,
                    text = stringResource(SocialR.string.common_cancel),
                    onClick = dismiss
                )
                SpacerWidth(width = 16.dp)
                // Crossfade animates between the two values of isLoading. The background and
                // clickable are applied to the Crossfade container rather than its content, so the
                // tap area is always the full rounded cell, whichever child is showing. The label
                // only names the transition for animation tooling.
                Crossfade(
                    targetState = state.isLoading,
                    modifier = Modifier
                        .background(getColors().surface, RoundedCornerShape(16.dp))
                        .weight(1f)
                        .height(54.dp)
                        .clickable(onClick = leave),
                    label = "pending_transition"
                ) { pending ->
                    // Progress while the leave request is running, the label otherwise
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        if (pending) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 3.dp)
                        } else {
                            // The idle label reuses the same string resource as the sheet title.
                            Text(text = stringResource(R.string.private_challenges_leave_title))
                        }
                    }
                }
            }
            SpacerHeight(height = 20.dp)
        }
}

/**
 * Lays out a decorative icon on the left and a text column that takes all remaining width through
 * weight 1f, with both aligned to the top.
 */
@Composable
private fun LeaveWarningContent() {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        // contentDescription is null, so accessibility services skip the icon. The padding comes
        // after the background, so the 3.dp inset sits inside the rounded tile instead of around
        // it.
        Image(
            painter = painterResource(R.drawable.ic_reaction_omg), contentDescription = null,
            modifier = Modifier
                .width(32.dp)
                .background(getColors().background, RoundedCornerShape(25))
                .padding(3.dp)
        )
        SpacerWidth(width = 20.dp)
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(text = stringResource(R.string.private_challenges_leave_warning_title),
                style = SelmenixFontFamily.withFontWeight(FontWeight.SemiBold).withPlainStyle(16)
                    .withColor(getColors().textPrimary))
            SpacerHeight(height = 2.dp)
            // Each reason is a plain " · " prefix joined with the resource string parsed as HTML
            // in legacy mode. The result is then converted to an AnnotatedString, so markup such
            // as bold in the translation keeps its styling. The 22.sp line height spaces out
            // reasons that wrap onto several lines.
            Text(text = AnnotatedString(" · ") + HtmlCompat.fromHtml(
                    stringResource(R.string.private_challenges_leave_warning_reason1), HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toAnnotatedString(),
                lineHeight = 22.sp,
                style = SelmenixFontFamily.withFontWeight(FontWeight.Light).withPlainStyle(16)
                    .withColor(getColors().textPrimary))
            // Same construction as the first reason; a change to the prefix, parsing mode or style
            // has to be made in all three.
            Text(text = AnnotatedString(" · ") + HtmlCompat.fromHtml(
                    stringResource(R.string.private_challenges_leave_warning_reason2), HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toAnnotatedString(),
                lineHeight = 22.sp,
                style = SelmenixFontFamily.withFontWeight(FontWeight.Light).withPlainStyle(16)
                    .withColor(getColors().textPrimary))
            // The third reason follows the same pattern and ends the column, with no spacer after
            // it.
            Text(text = AnnotatedString(" · ") + HtmlCompat.fromHtml(
                    stringResource(R.string.private_challenges_leave_warning_reason3), HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toAnnotatedString(),
                lineHeight = 22.sp,
                style = SelmenixFontFamily.withFontWeight(FontWeight.Light).withPlainStyle(16)
                    .withColor(getColors().textPrimary))
        }
    }
}
