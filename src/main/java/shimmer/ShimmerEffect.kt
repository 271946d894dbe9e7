package shimmer

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder

/** Covers the element with a placeholder of [color] while [isVisible]; the highlight sweeps over it only when [animated]. */
fun Modifier.shimmerEffect(
    color: Color,
    animated: Boolean,
    shimmerColor: PlaceholderHighlight,
    isVisible: Boolean,
): Modifier = placeholder(visible = isVisible, color = color, highlight = shimmerColor.takeIf { animated })
