package app.graphql.intarg

import z.Animatable
import z.AnimationVector1D
import z.VectorConverter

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
