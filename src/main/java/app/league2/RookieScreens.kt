/*
 * Exposes a composable lambda that draws the top bar for the given TopBarData.
 */
package app.league2

import androidx.compose.runtime.Composable
import app.dialog.TopBarData

object RookieScreens {
    val rookieScreen: @Composable (TopBarData) -> Unit = { data -> TopBarContent(data) }
}
