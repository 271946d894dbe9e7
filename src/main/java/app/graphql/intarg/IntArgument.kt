package app.graphql.intarg

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter

object IntArgument {
    /**
     * Creates an [Animatable] that animates an integer value.
     */
    @JvmStatic
    fun of(value: Int): Animatable<Int, AnimationVector1D> {
        // Int.VectorConverter lets the integer animate through a one-dimensional vector.
        return Animatable(value, Int.VectorConverter,)
    }
}
