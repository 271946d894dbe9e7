/*
 * Wraps a string in a callable object whose composable invoke draws it as one semibold 16sp text
 * in the theme's dark text color.
 */
package app.account

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.LocalAppColors

/**
 * Calling an instance, as TitleText(...)(), renders it.
 */
class TitleText(val text: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = text, style = TextStyle(
                color = LocalAppColors.current.textDark,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.main
            )
        )
    }
}
