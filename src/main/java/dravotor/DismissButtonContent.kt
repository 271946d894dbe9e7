/*
 * Draws the dismiss label of a purchase sheet as text in a fixed muted purple, at 16 sp semibold
 * in the app font.
 */
package dravotor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import androidx.compose.material.Text
import club.quavivan.model.DravoTorUi
import androidx.compose.ui.text.font.FontWeight

/**
 * Declared as a RowScope extension, so it can only be invoked from inside a Row, such as a
 * button's content lambda.
 */
internal class DismissButtonContent(private val state: DravoTorUi) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = state.dismissButtonText,
            style = TextStyle(
                color = Color(0xFFA39DD3),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily,
            ),
        )
    }
}
