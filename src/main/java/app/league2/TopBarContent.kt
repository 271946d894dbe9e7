/*
 * Draws the top bar from the given data on the theme's dark color, read from a composition local.
 */
package app.league2

import androidx.compose.runtime.Composable
import app.dialog.TopBar
import app.dialog.TopBarData
import app.theme.AppColorsLocal

internal object TopBarContent {
    @Composable
    operator fun invoke(data: TopBarData) {
        val localColors = AppColorsLocal.current
        TopBar(
            data = data,
            backgroundColor = localColors.darkColor)
    }

}
