package app.button

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Slides the content up by the panel's measured height and shows a progress indicator in its place
 * while visible.
 */
@Composable
fun AnimatedPanel(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    content: @Composable () -> Unit,
) {
  // Last measured height of the panel; the content slides by this distance
  var panelHeight by remember { mutableStateOf(10.dp) }
  // While visible, the content moves up by the whole panel height, so clipToBounds hides it.
  val contentOffset by animateFloatAsState(
    if (visible) 0 - panelHeight.value else 0f,
    tween(500),
  )
  // The indicator starts one panel height down and rises to zero. For a height of 48 it goes from
  // 48 to 0 in 400 ms.
  val indicatorOffset by animateFloatAsState(
    if (visible) 0f else panelHeight.value,
    tween(400),
  )
  Box(
    modifier = modifier
      .onGloballyPositioned { panelHeight = Dp(it.size.height.toFloat()) }
      .clipToBounds(),
    contentAlignment = Alignment.Center,
  ) {
    Box(contentAlignment = Alignment.Center) {
      Box(Modifier.offset(y = contentOffset.dp)) {
        content()
      }
      // The indicator is composed only while visible, so on hide it vanishes at once while the
      // content slides back.
      if (visible) {
        CircularProgressIndicator(
          modifier = Modifier.offset(y = indicatorOffset.dp),
          color = Color.White,
        )
      }
    }
  }
}
