/*
 * Provides a graphicsLayer block that copies the current value of a Float State into the layer's
 * alpha each time it runs.
 */
package app.shop.cards

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaGraphicsLayerLambda(
    private val alphaState: State<Float>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = alphaState.value
    }
}
