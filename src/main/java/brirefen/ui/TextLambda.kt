/*
 * Renders a given string as large, thin text in the app font, using the current theme's text
 * color.
 */
package brirefen.ui

import androidx.compose.runtime.Composable
import app.theme.AppColorsLocal
import app.theme.AppFontFamily
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private class TextLambda(
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = text,
            style = TextStyle(
                color = AppColorsLocal.current.textColor,
                fontSize = 48.sp,
                fontWeight = FontWeight.Thin,
                fontFamily = AppFontFamily,
            ),
        )
    }
}
