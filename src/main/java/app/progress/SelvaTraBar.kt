package app.progress

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.corner.CornerShapes
import app.theme.LocalAppColors

/**
 * [SelvaTraBar] is an UI component that displays progress in segmented bars. Each bar
 * represents a segment of the total progress, and can be configured to complete after a certain
 * duration. For additional segmentation it features weight values
 *
 * @param state The UI state that holds the parameters for the `SelvaTraBar`.
 */
@Composable
fun SelvaTraBar(
  modifier: Modifier = Modifier,
  state: SelvaTraBarUiState,
  onComplete: () -> Unit = {},
  isPaused: Boolean = false,
) {
  val progress = remember { Animatable(initialValue = 0f) }

  // Restarts the fill from zero whenever the segment index changes.
  LaunchedEffect(key1 = state.index) {
    progress.snapTo(targetValue = 0f)
  }

  // Resuming runs from the paused value to 1 over the full duration, so a segment paused at 0.6
  // fills the remaining 0.4 in durationInMillis.
  LaunchedEffect(key1 = isPaused, key2 = state.index) {
    if (isPaused) {
      // Stopping the animation keeps the progress at its current value
      progress.stop()
    } else {
      progress.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = state.durationInMillis, easing = LinearEasing),
      )

      // Reached only when animateTo finishes; pausing or an index change cancels this coroutine
      // first, so onComplete is skipped.
      onComplete()
    }
  }

  Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    repeat(times = state.totalProgressCount) { index: Int ->
      ProgressSegment(
        modifier = Modifier.weight(RECAP_WEIGHT),
        isCompleted = state.index > index,
        progress = when (state.index) {
          index -> progress.value
          else -> 0f
        },
      )
      // Gaps go only between segments: six segments give weights 6 × 1 + 5 × 0.2 = 7, so each
      // segment takes 1/7 of the width.
      if (index < state.totalProgressCount - 1) {
        Spacer(modifier = Modifier.weight(GAP_WEIGHT))
      }
    }
  }
}

@Composable
fun ProgressSegment(
  modifier: Modifier,
  isCompleted: Boolean,
  progress: Float,
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    Spacer(
      modifier = Modifier
        .fillMaxWidth()
        .height(4.dp)
        .background(
          color = LocalAppColors.current.white.copy(alpha = 0.7f),
          shape = CornerShapes.default,
        ),
    )
    Spacer(
      modifier = Modifier
        .fillMaxWidth(fraction = if (isCompleted) 1f else progress)
        .height(4.dp)
        .background(
          color = LocalAppColors.current.white,
          shape = CornerShapes.default,
        ),
    )
  }
}

private const val RECAP_WEIGHT = 1f
private const val GAP_WEIGHT = 0.2f
