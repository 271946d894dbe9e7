package palette

import androidx.compose.ui.graphics.Color
import app.theme.SelmenixColors
import games.ui.state.ProfitKind

/** The colours of a game's recap card by its outcome: the footer's gradient and the label of the side bet on. */
enum class SlipPalette {
    Won, Lost, Cancelled;

    fun gradientStart(): Color = when (this) {
        Won -> colors.warmCian
        Lost -> colors.warmPink
        Cancelled -> colors.warmGrey
    }

    fun gradientEnd(): Color = when (this) {
        Won -> colors.feedWinColor
        Lost -> colors.feedLooseColor
        Cancelled -> colors.grey
    }

    fun selectedColor(): Color = gradientEnd()

    companion object {
        private val colors = SelmenixColors()

        fun of(kind: ProfitKind?): SlipPalette = when (kind) {
            ProfitKind.Won -> Won
            ProfitKind.Loose -> Lost
            else -> Cancelled
        }
    }
}
