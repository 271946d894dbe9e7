package brirefen.ui

import androidx.compose.runtime.Composable
import app.theme.AppColorsLocal
import app.theme.AppFontFamily
import androidx.compose.material3.Text as b
import f3.e
import r2.l0_2
import w2.b0_2

private class TextLambda(
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Colour is read from AppColorsLocal during composition, so the text follows the current
        // theme.
        b(
            text = text,
            style = l0_2(
                color = AppColorsLocal.current.textColor,
                fontSize = 48.e,
                fontWeight = b0_2.p,
                fontFamily = AppFontFamily,
            ),
        )
    }
}
