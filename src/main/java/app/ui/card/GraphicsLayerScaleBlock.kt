package app.ui.card

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Applies the current scale to both axes of the layer.
 */
class GraphicsLayerScaleBlock(
        private val scaleState: State<Float>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        // Reading the state inside the layer block lets scale changes redraw the layer without
        // recomposition.
        scope.scaleX = scaleState.value
        scope.scaleY = scaleState.value
    }
}
