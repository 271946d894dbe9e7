/*
 * Combines a ButtonsType with a text style and pairs each ButtonsType preset with a text style
 * preset, plus a label-only variant. The with* helpers return new instances through nested
 * data-class copy calls. Because of this, a shared preset such as filled is left unchanged and the
 * helpers can be chained.
 */
package app.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme.TextStylePresets

data class ButtonsTypeText(
    val button: ButtonsType,
    val textStyle: TextStyle
) {

    /**
     * Replaces only cornerRadius, and every other config field and the text style carry over. For
     * example, filled.withCorner(Corner(8.dp, 8.dp, 8.dp, 8.dp)) keeps its solid background and
     * zero shadowSize.
     */
    fun withCorner(corner: Corner): ButtonsTypeText {
        return copy(
            button = button.copy(
                config = button.config.copy(cornerRadius = corner)
            )
        )
    }

    fun withPadding(padding: PaddingValues): ButtonsTypeText {
        return copy(
            button = button.copy(
                config = button.config.copy(padding = padding)
            )
        )
    }

    /**
     * Only the text style changes here. withTextColor and withTextSize set separate fields, so
     * chaining them in either order gives the same result.
     */
    fun withTextColor(color: Color): ButtonsTypeText {
        return copy(textStyle = textStyle.copy(color = color))
    }

    fun withTextSize(size: TextUnit): ButtonsTypeText {
        return copy(textStyle = textStyle.copy(fontSize = size))
    }

    companion object {


        val filled = ButtonsTypeText(
            button = ButtonsType.filled,
            textStyle = TextStylePresets.accentStyle
        )

        val outlined = ButtonsTypeText(
            button = ButtonsType.outlined,
            textStyle = TextStylePresets.primaryStyle
        )

        val tonal = ButtonsTypeText(
            button = ButtonsType.tonal,
            textStyle = TextStylePresets.secondaryStyle
        )

        val text = ButtonsTypeText(
            button = ButtonsType.text,
            textStyle = TextStylePresets.secondaryStyle
        )

        /**
         * White text on no background, border, shadow or bottom strip: a button that shows only its label.
         */
        val btnTextTransparent = ButtonsTypeText(
            button = ButtonsType(
                config = HeaderComponentConfig(
                    cornerRadius = Corner(16.dp, 16.dp, 16.dp, 16.dp),
                    shadowSize = 0.dp,
                    bottomSize = 0.dp
                )
            ),
            textStyle = TextStylePresets.primaryStyle
        )

    }
}
