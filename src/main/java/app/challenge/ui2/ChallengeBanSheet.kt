/*
 * Draws the body of a bottom sheet from a DranoVioBottomSheetUiState. It shows a title, the badge
 * and name from state, an optional member count, the fixed BanSheetInfo row and two side-by-side
 * actions. The caller passes two callbacks: dismiss goes only to the tertiary button and
 * createNewChallenge only to the accent box. Apart from the scroll position, nothing is remembered
 * here, so each recomposition rebuilds the content from state and string resources.
 */
package app.challenge.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.counter.AutoSizeText
import app.challenge.badge.DranoVioBadge as PrivateChallengeBadge
import app.button.ButtonWithText as AppButton
import app.button.ButtonType
import formatting.format as formatNumber
import app.ui.spanned.toAnnotatedString
import app.ui.card.clickable as bounceClickable
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import app.challenge.sheet.DranoVioBottomSheetUiState
import app.theme.AppFontFamily
import app.theme.AppTheme
import app.theme.textStyleOf
import app.theme.withColor
import app.theme.withFontSize

@Composable
fun DranoVioBanSheet(
    modifier: Modifier = Modifier,
    state: DranoVioBottomSheetUiState,
    createNewChallenge: () -> Unit,
    dismiss: () -> Unit
) {
    // The screen height in dp caps the sheet at 90 percent of the screen. For example, an 800dp
    // screen allows at most 720dp, and any taller content scrolls.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // heightIn comes before verticalScroll so the scroll container gets a bounded height.
    // navigationBarsPadding comes after the scroll, so the bottom inset is added to the scrolled
    // content.
    Column(
        modifier = modifier
            .heightIn(max = (screenHeight * 0.9f).dp)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = com.selmenix.squad.R.string.private_challenge_ban_sheet_title),
            style = textStyleOf(AppFontFamily, FontWeight.Bold)
                .withFontSize(24)
                .withColor(AppTheme.colors.text),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(0.8f)
        )
        SpacerHeight(height = 40.dp)
        PrivateChallengeBadge(
            modifier = Modifier.size(80.dp),
            asset = state.asset,
            fontSize = 50.sp
        )
        Text(
            text = state.name,
            style = textStyleOf(AppFontFamily, FontWeight.Normal)
                .withFontSize(34)
                .withColor(AppTheme.colors.text),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(0.7f)
        )

        // playersCount is nullable despite the local name. When it is null, the whole count line
        // is left out and the badge name is followed directly by the 40dp spacer.
        val clubName = state.playersCount
        if (clubName != null) {
            val count = clubName.toInt()
            // The plural form is chosen by count, and the same formatted count is passed as both
            // format arguments. Whichever placeholder the chosen form uses, it gets the same
            // number.
            Text(
                text = pluralStringResource(id = com.selmenix.squad.R.plurals.squad_members, count = count, formatArgs = arrayOf(count.formatNumber(), count.formatNumber())),
                style = textStyleOf(AppFontFamily, FontWeight.W400)
                    .withFontSize(16)
                    .withColor(AppTheme.colors.textLight)
            )
        }
        SpacerHeight(height = 40.dp)
        BanSheetInfo()

        SpacerHeight(height = 16.dp)
        // The two actions each take weight 1f. They split the width left after the 16dp spacer
        // equally and share the same 54dp height.
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            AppButton(
                modifier = Modifier
                    .weight(1f)
                    .height(54.dp),
                type = ButtonType.Tertiary,
                text = stringResource(id = com.selmenix.social.R.string.squads_action_warning_confirmation),
                onClick = dismiss
            )
            SpacerWidth(width = 16.dp)
            // The second action is a hand-styled accent box rather than an AppButton.
            // bounceClickable is applied last, after weight and height, so the click target covers
            // the whole sized box.
            Box(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.accent,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .weight(1f)
                    .height(54.dp)
                    .bounceClickable(onClick = createNewChallenge),
                contentAlignment = Alignment.Center
            ) {
                // AutoSizeText is given the label because the box width is only half the row.
                AutoSizeText(
                    modifier = Modifier,
                    text = stringResource(id = com.selmenix.squad.R.string.private_challenge_ban_sheet_cta_new_challenge),
                    textAlign = TextAlign.Center,
                    style = textStyleOf(AppFontFamily, FontWeight.Normal)
                        .withFontSize(16)
                        .withColor(AppTheme.colors.paperWhite)
                )
            }
        }
        SpacerHeight(height = 20.dp)
    }
}

/**
 * Shows a warning icon beside a bold title and an HTML-formatted subtitle. It takes no parameters,
 * so every value comes from resources and theme colours.
 */
@Composable
fun BanSheetInfo() {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The icon is decorative, since contentDescription is null. Padding comes after
        // background, so the 3dp inset shrinks the drawable inside the tinted square whose corners
        // are rounded 25 percent.
        Image(
            modifier = Modifier
                .size(32.dp)
                .background(
                    color = AppTheme.colors.warningBg,
                    shape = RoundedCornerShape(25)
                )
                .padding(3.dp),
            painter = painterResource(id = com.selmenix.squad.R.drawable.ic_reaction_omg),
            contentDescription = null
        )
        SpacerWidth(width = 20.dp)
        // weight(1f) gives the text column whatever width remains after the 32dp icon and the 20dp
        // spacer, so long text wraps instead of pushing the row wider.
        Column(
            modifier = Modifier
                .weight(1f),
        ) {
            Text(
                text = stringResource(id = com.selmenix.squad.R.string.private_challenge_ban_sheet_info_title),
                style = textStyleOf(AppFontFamily, FontWeight.Bold)
                    .withFontSize(16)
                    .withColor(AppTheme.colors.text),
            )
            SpacerHeight(height = 2.dp)
            // The subtitle string is parsed as legacy-mode HTML and converted to an
            // AnnotatedString, so its markup shows as styling in the Compose Text.
            Text(
                text = HtmlCompat.fromHtml(stringResource(id = com.selmenix.squad.R.string.private_challenge_ban_sheet_info_subtitle), HtmlCompat.FROM_HTML_MODE_LEGACY).toAnnotatedString(),
                lineHeight = 22.sp,
                style = textStyleOf(AppFontFamily, FontWeight.W400)
                    .withFontSize(16)
                    .withColor(AppTheme.colors.text),
            )
        }
    }
}
