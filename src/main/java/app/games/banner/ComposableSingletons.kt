/*
 * Holds one shared composable lambda that shows the given string as white, 14sp, W600 text in the
 * app font family.
 */
package app.games.banner

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily

internal object ComposableSingletons {
  /**
   * The lambda is built once with the object, so every caller gets the same instance.
   */
  val textLambda: @Composable (String) -> Unit = {
      Text(
        text = it,
        style = TextStyle(
          color = Color.White,
          fontSize = 14.sp,
          fontWeight = FontWeight.W600,
          fontFamily = AppFontFamily
        )
      )
    }
}
