/*
 * Renders a centered two-line message for an empty private challenges list: a bold 24-size title
 * above a regular 16-size subtitle, both taken from string resources and tinted with the theme's
 * dark color.
 */
package tormefen.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize

@Composable
fun EmptyChallengesContent(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to this Column, so the caller decides its size and
    // placement, and each line is centered horizontally within whatever width that gives.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.challenges_private_empty_title),
            style = textStyle(AppFontFamily, FontWeight.W600)
                .withFontSize(24)
                .withColor(LocalAppColors.current.dark)
        )
        Text(
            text = stringResource(R.string.challenges_private_empty_subtitle),
            style = textStyle(AppFontFamily, FontWeight.W400)
                .withFontSize(16)
                .withColor(LocalAppColors.current.dark)
        )
    }
}
