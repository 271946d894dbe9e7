/*
 * Builds the body of a bottom sheet for leaving a challenge: a title, the challenge badge and
 * name, an optional member count, a block of warnings, a disclaimer, and a row with Cancel and a
 * destructive action. ChallengeLeaveSheet only reads DranoVioBottomSheetUiState and passes user
 * actions out through the delete and dismiss callbacks, so the caller owns both the state and what
 * the actions do. LeaveWarningReasons is a stateless block placed between the header and the
 * disclaimer. The destructive button switches between its label and a spinner by crossfading on
 * state.isPending, so the caller shows progress by setting that flag.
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.selmenix.social.R
import com.selmenix.squad.R as SquadR
import app.ui.card.clickable as customClickable
import app.ui.spanned.toAnnotatedString
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import app.ui4.formatCount
import app.button.ButtonType
import app.button.ButtonWithText
import app.theme.AppFontFamily
import app.theme.createStyle
import app.theme.getColors
import app.theme.withColor
import app.challenge.badge.DranoVioBadge

/**
 * Lays out the sheet top to bottom in one scrollable column. Every visible value comes from state:
 * asset and name feed the badge and name text, playersCount sets the optional count line, and
 * isPending picks the button content.
 */
@Composable
fun ChallengeLeaveSheet(
    modifier: Modifier = Modifier,
    state: DranoVioBottomSheetUiState,
    delete: () -> Unit,
    dismiss: () -> Unit
) {
    // Let the content size itself, capped at 90% of the screen height.
    val maxLocalScreenHeight = (LocalConfiguration.current.screenHeightDp * 0.9f).dp
    // Modifier order matters here. heightIn comes before verticalScroll, so the column is capped
    // first and content taller than the cap scrolls. For example, an 800dp screen gives a 720dp
    // cap. navigationBarsPadding comes after the scroll, so the bottom inset belongs to the
    // scrolled content and moves with it.
    Column(
        modifier = modifier
            .heightIn(max = maxLocalScreenHeight)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The sheet title uses the same string resource as the destructive button label further
        // down.
        Text(
            text = stringResource(SquadR.string.private_challenges_delete_title),
            modifier = Modifier.fillMaxWidth(0.8f),
            textAlign = TextAlign.Center,
            style = withColor(
                createStyle(AppFontFamily, FontWeight.Bold).copy(fontSize = 24.sp),
                getColors().primaryText
            )
        )

        SpacerHeight(40.dp)
        DranoVioBadge(
            modifier = Modifier.size(80.dp),
            asset = state.asset,
            fontSize = 50.sp
        )

        Text(
            text = state.name,
            modifier = Modifier.fillMaxWidth(0.7f),
            textAlign = TextAlign.Center,
            style = withColor(
                createStyle(AppFontFamily, FontWeight.Medium).copy(fontSize = 34.sp),
                getColors().primaryText
            )
        )

        // When playersCount is null, the member-count line is left out entirely. Otherwise the
        // count is converted with toInt once for choosing the plural form and again for each of
        // the two format arguments, which both receive the same formatted text. For example, a
        // count of 1 selects the singular form in English.
        state.playersCount?.let { count ->
            Text(
                text = pluralStringResource(
                    SquadR.plurals.squad_members,
                    count.toInt(),
                    formatCount(count.toInt()),
                    formatCount(count.toInt())
                ),
                style = withColor(
                    createStyle(AppFontFamily, FontWeight.Normal).copy(fontSize = 16.sp),
                    getColors().secondaryText
                )
            )
        }

        SpacerHeight(40.dp)
        // Shows the icon and bulleted warnings defined in LeaveWarningReasons below.
        LeaveWarningReasons()

        SpacerHeight(12.dp)
        Text(
            stringResource(SquadR.string.private_challenges_delete_disclaimer),
            modifier = Modifier.fillMaxWidth(),
            style = withColor(
                createStyle(AppFontFamily, FontWeight.Medium).copy(fontSize = 18.sp),
                getColors().primaryText
            )
        )

        SpacerHeight(16.dp)
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Cancel calls dismiss directly and does not depend on isPending.
            ButtonWithText(
                modifier = Modifier
                    .weight(1f)
                    .height(54.dp),
                type = ButtonType.Tertiary,
                text = stringResource(R.string.common_cancel),
                onClick = dismiss
            )
            SpacerWidth(16.dp)
            // The destructive background, the weight, the height and the click handler are all set
            // on the Crossfade container. This keeps the red rounded shape and the click target
            // fixed while only the inner content fades between label and spinner.
            Crossfade(
                targetState = state.isPending,
                modifier = Modifier
                    .background(getColors().destructive, RoundedCornerShape(16.dp))
                    .weight(1f)
                    .height(54.dp)
                    .customClickable(onClick = delete),
                label = "pending_transition"
            ) { isPending ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // A spinner appears only while isPending is true; otherwise the box draws
                    // the delete label over the background.
                    if (isPending) {
                        // The 24dp spinner is centred inside the 54dp-high button by the
                        // surrounding Box.
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    } else {
                        Text(
                            text = stringResource(SquadR.string.private_challenges_delete_title),
                            textAlign = TextAlign.Center,
                            style = withColor(
                                createStyle(AppFontFamily, FontWeight.Bold).copy(fontSize = 16.sp),
                                getColors().primaryText
                            )
                        )
                    }
                }
            }
        }

        SpacerHeight(20.dp)
    }
}

/**
 * Draws a warning icon beside a column holding a bold heading and three bullet lines. Each bullet
 * prepends " · " to a string resource parsed as HTML and converted to an AnnotatedString, so
 * inline markup in the resource keeps its styling.
 */
@Composable
fun LeaveWarningReasons() {
    Row(modifier = Modifier.fillMaxWidth()) {
        // A null contentDescription marks the icon as decorative. The background is applied before
        // the padding, so the 3dp inset shows as a tinted frame around the drawable.
        // RoundedCornerShape(25) sets corners by percent, which gives an 8dp radius on the 32dp
        // box.
        Image(
            painterResource(id = SquadR.drawable.ic_reaction_omg),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .background(getColors().warningBackground, RoundedCornerShape(25))
                .padding(3.dp)
        )

        SpacerWidth(20.dp)
        // weight(1f) gives the text column all the width left after the 32dp icon and the 20dp
        // spacer, so long lines wrap instead of pushing past the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(SquadR.string.private_challenges_delete_warning_title),
                style = withColor(
                    createStyle(AppFontFamily, FontWeight.Bold).copy(fontSize = 16.sp),
                    getColors().primaryText
                )
            )
            SpacerHeight(2.dp)
            // HtmlCompat.fromHtml in legacy mode returns a Spanned. toAnnotatedString converts it
            // so it can be joined to the bullet prefix. The 22sp lineHeight keeps wrapped lines
            // evenly spaced at the 16sp font size.
            Text(
                text = AnnotatedString(" · ") + HtmlCompat.fromHtml(
                    stringResource(SquadR.string.private_challenges_leave_warning_reason1),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toAnnotatedString(),
                lineHeight = 22.sp,
                style = withColor(
                    createStyle(AppFontFamily, FontWeight.Normal).copy(fontSize = 16.sp),
                    getColors().primaryText
                )
            )
            Text(
                text = AnnotatedString(" · ") + HtmlCompat.fromHtml(
                    stringResource(SquadR.string.private_challenges_leave_warning_reason2),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toAnnotatedString(),
                lineHeight = 22.sp,
                style = withColor(
                    createStyle(AppFontFamily, FontWeight.Normal).copy(fontSize = 16.sp),
                    getColors().primaryText
                )
            )
            // The third bullet reads a different resource key family from the first two, but it
            // uses the same prefix, parsing and style.
            Text(
                text = AnnotatedString(" · ") + HtmlCompat.fromHtml(
                    stringResource(SquadR.string.private_challenges_delete_warning_reason3),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toAnnotatedString(),
                lineHeight = 22.sp,
                style = withColor(
                    createStyle(AppFontFamily, FontWeight.Normal).copy(fontSize = 16.sp),
                    getColors().primaryText
                )
            )
        }
    }
}
