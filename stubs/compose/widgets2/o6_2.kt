// Stands in for Compose Material's swipeable names: SwipeableState (r6_2), a threshold (y2_2; y2_2() is the library's
// default one, FixedThreshold(56.dp), held so that callers need no opt-in) and Modifier.swipeable (o6_2.d, vertical).
// Guessed mappings.
@file:OptIn(ExperimentalMaterialApi::class)

package compose.widgets2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

typealias r6_2<T> = SwipeableState<T>
class y2_2 {
    val config: ThresholdConfig = FixedThreshold(56.dp)
}

object o6_2 {
    fun <T> d(
        modifier: Modifier, state: SwipeableState<T>, anchors: Map<Float, T>, thresholds: (T, T) -> y2_2,
    ): Modifier = modifier.swipeable(state, anchors, Orientation.Vertical, thresholds = { a, b -> thresholds(a, b).config })
}
