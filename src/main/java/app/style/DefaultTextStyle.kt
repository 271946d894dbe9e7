/*
 * Provides the shared title text style, copied with its colour set to white.
 */
package app.style

import app.theme.AppTextStyles
import androidx.compose.ui.graphics.Color

object DefaultTextStyle {

    val defaultStyle = AppTextStyles.titleTextStyle.copy(color = Color.White)

}
