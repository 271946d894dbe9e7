package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.core.content.res.ComplexColorCompat

/**
 * Convert a [ComplexColorCompat] to a [Brush], or null if it has neither a shader nor a color
 */
internal fun ComplexColorCompat.toBrush(): Brush? {
    // A local copy lets the null check smart-cast the property.
    val shader = shader
    return if (shader != null) {
        ShaderBrush(shader)
    } else if (color != 0) {
        SolidColor(Color(color))
    } else {
        null
    }
}
