package app.games.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The colours of a game card's loading placeholder (MatchOdds). */
object AppColors {
    val cardStart = Color(0xFFE9E6F2)
    val cardEnd = Color(0xFFF4F2FA)
    val skeleton = Color(0xFFDCD8E8)
}

/** How a placeholder card is filled: its shadow's colour, its fill and its border's width in dp. */
sealed class CardStyle {
    data class Filled(val shadowColor: Color, val color: Color, val borderWidth: Int) : CardStyle()
}

fun Modifier.cardBackground(style: CardStyle, shape: Shape): Modifier = when (style) {
    is CardStyle.Filled -> shadow(2.dp, shape, spotColor = style.shadowColor)
        .background(style.color, shape)
        .border(BorderStroke(style.borderWidth.dp, style.shadowColor), shape)
}
