// Stands in for Compose Material's Colors (p0_2), lightColors (q0_2.c) and MaterialTheme (i3_2.a).
package compose.widgets2

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

typealias p0_2 = Colors

object q0_2 {
    fun c(background: Color = Color.White, error: Color = Color(0xFFB00020)): Colors =
        lightColors(background = background, error = error)
}

object i3_2 {
    @Composable
    fun a(colors: Colors, content: @Composable () -> Unit) = MaterialTheme(colors = colors, content = content)
}
