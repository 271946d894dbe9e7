package app.card.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.card2.BetStatus

/** Fill of the card progress bar: purple while collecting, green once the level can be taken. */
val BetStatus.gradient: Brush
    get() = when (this) {
        BetStatus.Pending -> Brush.horizontalGradient(listOf(Color(0xFFAD28FF), Color(0xFF6B28E6)))
        BetStatus.Full -> Brush.horizontalGradient(listOf(Color(0xFF00FF94), Color(0xFF1DBFF2)))
    }

/** The empty part of the bar. */
val BetStatus.fillColor: Color
    get() = when (this) {
        BetStatus.Pending -> Color(0xFF2A0040)
        BetStatus.Full -> Color(0xFF003B2E)
    }

/** Outline of the count drawn over the bar. */
val BetStatus.strokeColor: Color
    get() = when (this) {
        BetStatus.Pending -> Color(0xFF4E0070)
        BetStatus.Full -> Color(0xFF006B55)
    }

/**
 * The card progress bar: cardCount of nextLevelCardCount filled (or [progress] when given), inside a
 * [backgroundColor] frame [barHeight] dp thick, cut into [segmentCount] parts. When [animated], the
 * fill grows to its value (from it when [isInitialized], else from empty).
 */
@Composable
fun showProgressBar(
    modifier: Modifier,
    uiState: CardProgressUiState,
    backgroundColor: Color,
    fillBrush: Brush,
    innerBackgroundColor: Color,
    isInitialized: Boolean,
    progress: Float = 0F,
    animated: Boolean = true,
    barHeight: Float = 4F,
    segmentCount: Int = 1,
) {
    val target = if (progress > 0F) progress else if (uiState.nextLevelCardCount <= 0) 1F
    else uiState.cardCount.toFloat() / uiState.nextLevelCardCount
    val fraction = remember { Animatable(if (isInitialized || !animated) target.coerceIn(0F, 1F) else 0F) }
    LaunchedEffect(target, animated) {
        if (animated) fraction.animateTo(target.coerceIn(0F, 1F)) else fraction.snapTo(target.coerceIn(0F, 1F))
    }
    val shape = RoundedCornerShape(50)
    Box(modifier.clip(shape).background(backgroundColor).padding((barHeight / 2).dp)) {
        Box(Modifier.fillMaxSize().clip(shape).background(innerBackgroundColor)) {
            if (fraction.value > 0F) {
                Box(Modifier.fillMaxHeight().fillMaxWidth(fraction.value).clip(shape).background(fillBrush))
            }
            if (segmentCount > 1) {
                Row(Modifier.fillMaxSize()) {
                    repeat(segmentCount) { index ->
                        if (index > 0) Spacer(Modifier.width(1.dp).fillMaxHeight().background(backgroundColor))
                        Spacer(Modifier.weight(1F))
                    }
                }
            }
        }
    }
}
