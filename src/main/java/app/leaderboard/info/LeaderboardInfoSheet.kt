/*
 * Shows a white bottom sheet that explains leaderboard challenges, points and rewards, built on
 * BaseSheet. Content stacks a drag handle, a cup image, a bold heading, three title and subtitle
 * pairs and a close button in one padded column. TitleText and SubtitleText hold the styling that
 * the repeated pairs share, and both read their colours from LocalAppColors. The close button
 * hides the sheet by launching the suspending hide() in a composition-bound coroutine scope.
 */
package app.leaderboard.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonType
import app.button.ButtonWithText
import app.modal.BaseSheet
import app.theme.LocalAppColors
import app.theme.AppFontFamily as appFontFamily
import app.theme.AppTextStyles.bodyTextStyle as bodyTextStyle
import app.theme.fromFamilyWeight as headingTextStyle
import app.theme.AppTextStyles.titleTextStyle as titleTextStyle
import app.theme.withColor
import app.theme.withFontSize
import com.selmenix.squad.R
import ui.autosize.ColumnSpacer
import kotlinx.coroutines.launch

/**
 * The sheet sets its own content and background colour and relies on BaseSheet to host them.
 */
class LeaderboardInfoSheet : BaseSheet() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(columnScope: ColumnScope, sheetState: ModalBottomSheetState) {
        // The scope is needed because sheetState.hide() is a suspend function and onClick is not.
        // Jobs launched in it are cancelled when Content leaves the composition.
        val scope = rememberCoroutineScope()
        // The 24dp horizontal padding applies to every child, so the full-width close button ends
        // up 48dp narrower than the sheet.
        Column(modifier = Modifier.padding(horizontal = 24.dp)) {
            ColumnSpacer(height = 10.dp)
            // Drag handle
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(32.dp)
                    .height(4.dp)
                    .background(LocalAppColors.current.sheetHandle, CircleShape)
            )
            ColumnSpacer(height = 24.dp)
            // A null contentDescription marks the cup as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_leaderboard_cup),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            ColumnSpacer(height = 24.dp)
            // The heading is styled inline, bold at 24sp, because it is larger than the TitleText
            // headings below it.
            Text(
                text = stringResource(id = R.string.leaderboards_info_sheet_challenges_title),
                style = headingTextStyle(appFontFamily, FontWeight.Bold)
                    .withFontSize(24.sp)
                    .withColor(LocalAppColors.current.headingText),
            )
            ColumnSpacer(height = 16.dp)
            SubtitleText(stringResource(id = R.string.leaderboards_info_sheet_challenges_subtitle))
            ColumnSpacer(height = 16.dp)
            TitleText(stringResource(id = R.string.leaderboards_info_sheet_points_title))
            ColumnSpacer(height = 16.dp)
            SubtitleText(stringResource(id = R.string.leaderboards_info_sheet_points_subtitle))
            ColumnSpacer(height = 16.dp)
            TitleText(stringResource(id = R.string.leaderboards_info_sheet_rewards_title))
            ColumnSpacer(height = 16.dp)
            SubtitleText(stringResource(id = R.string.leaderboards_info_sheet_rewards_subtitle))
            ColumnSpacer(height = 30.dp)
            // The close label comes from the com.selmenix.social resource class rather than this
            // module's R.
            ButtonWithText(
                text = stringResource(id = com.selmenix.social.R.string.common_close),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .align(Alignment.CenterHorizontally),
                type = ButtonType.Primary,
                onClick = { scope.launch { sheetState.hide() } },
            )
            ColumnSpacer(height = 30.dp)
            // The empty Spacer takes the height of the navigation bar inset, which keeps the
            // button above the system navigation bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }

    /**
     * Uses the shared title style with the heading colour, which is read during composition.
     */
    @Composable
    fun TitleText(text: String) {
        Text(
            text = text,
            style = titleTextStyle
                .withColor(LocalAppColors.current.headingText),
        )
    }

    /**
     * Copies the body style, sets the app font family and fixes the size at 16sp, then applies the
     * body text colour.
     */
    @Composable
    fun SubtitleText(text: String) {
        Text(
            text = text,
            style = bodyTextStyle.copy(fontFamily = appFontFamily, fontSize = 16.sp)
                .withColor(LocalAppColors.current.bodyText),
        )
    }

    /**
     * The background is always white, whatever the theme, while the text colours still follow
     * LocalAppColors.
     */
    override val backgroundColor: Color
        get() = Color.White
}
