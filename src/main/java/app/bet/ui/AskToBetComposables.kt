/*
 * Renders the ask-to-bet button label as a row child, in white from the current theme colors and
 * in the button text style raised to 16sp and extra bold.
 */
package app.bet.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.theme.AppTypography.buttonTextStyle
import app.theme.withFontSize
import app.theme.withFontWeight
import com.selmenix.squad.R

@Composable
fun RowScope.AskToBetButtonMain() {
    // The RowScope receiver means this can only be called inside a row. The body uses no
    // row-specific modifiers, so the label simply takes its natural size.
    Text(
        text = stringResource(id = R.string.ask_to_bet_button),
        color = LocalAppColors.current.white,
        style = buttonTextStyle
            .withFontSize(16.sp)
            .withFontWeight(FontWeight.W800), // W800 equals ExtraBold
    )
}
