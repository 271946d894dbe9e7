/*
 * Shows the rarity badge for a card icon state, scaled to fill its box, and plays one short pulse
 * each time pulsing becomes true. The pulse shrinks the badge to 80% and grows it back, over two
 * 250 ms linear tweens. The animation writes to a remembered scale value, and the graphics layer
 * reads it when drawing the badge.
 */
package carddetails

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.card.ui.CardRarityBadge
import app.card2.CardIconUiState
import kotlinx.coroutines.launch

@Composable
fun PulsingBox(modifier: Modifier = Modifier, state: CardIconUiState, pulsing: Boolean = false) {
  val scaleSpeed = 250
  val pulseAnimation = tween<Float>(durationMillis = scaleSpeed, easing = LinearEasing)

  val coroutineScope = rememberCoroutineScope()
  // Starts at 1, so the badge shows at full size until a pulse runs.
  val scale = remember { mutableStateOf(1f) }

  // The effect restarts whenever pulsing changes. The pulse runs in the remembered outer scope
  // rather than the effect's own scope, so switching pulsing to false does not cancel a pulse that
  // has already started.
  LaunchedEffect(pulsing) {
    if (pulsing) {
      coroutineScope.launch {
        // Animates in thousandths: shrinks to 80% and back to full size
        animate(
          initialValue = 1000f,
          targetValue = 800f,
          animationSpec = pulseAnimation,
        ) { value, _ ->
          scale.value = value / 1000
        }
        // This starts only after the shrink ends, because animate suspends until it finishes, so
        // one pulse lasts 500 ms.
        animate(
          initialValue = 800f,
          targetValue = 1000f,
          animationSpec = pulseAnimation,
        ) { value, _ ->
          scale.value = value / 1000
        }
      }
    }
  }

  Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
    CardRarityBadge.showRarity(
      // Sacamos el ancho del parent y se lo aplicamos para que tenga el mismo tamaño
      Modifier.graphicsLayer {
        scaleX = scale.value
        scaleY = scale.value
      }.fillMaxSize(),
      state,
    )
  }
}
