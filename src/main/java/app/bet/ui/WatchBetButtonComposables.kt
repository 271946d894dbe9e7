/*
 * Renders the watch-bet button label as a row child in white, using the plain body text style.
 */
package app.bet.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors
import app.theme.AppTextStyles.bodyTextStyle as bodyTextStyle
import com.selmenix.squad.R

@Composable
fun RowScope.WatchBetButtonMain() {
    // Unlike the ask-to-bet label, no font size or weight override is applied here.
    Text(
        text = stringResource(id = R.string.watch_bet_button),
        color = LocalAppColors.current.white,
        style = bodyTextStyle,
    )
}
