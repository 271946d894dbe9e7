/*
 * A graphics-layer block that copies two animatables' current values into the layer on each
 * invocation: alpha comes from the first animatable and horizontal scale from the second.
 */
package app.competition.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAlphaLambda(private val alphaAnimatable:  Animatable<Float, AnimationVector1D>, private val scaleAnimatable:  Animatable<Float, AnimationVector1D>) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alphaAnimatable.value
        scope.apply {
            scaleX = scaleAnimatable.value
        }
    }
}
