/*
 * Holds the immutable display state of the level-up button. Its defaults describe a hidden, idle
 * button with no text or icon.
 */
package carddetails

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

data class CardLevelUpButtonUi(
    val isVisible: Boolean = false,
    val isPending: Boolean = false,
    val background: Brush = Brush.horizontalGradient(
        listOf(
            Color(0xFF8F45DA),
            Color(0xFF6B28E6)
        )
    ),
    val text: String = "",
    val textColor: Color = Color.White,
    val icon: Int? = null
)
