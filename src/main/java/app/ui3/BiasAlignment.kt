/*
 * Maps biases in [-1, 1] to offsets inside a space: -1 gives the start or top, 0 gives the centre,
 * and 1 gives the end or bottom. The full BiasAlignment handles both axes, while Horizontal and
 * Vertical each handle one. Horizontal bias is negated for right-to-left layouts.
 */
package app.ui3

import unit.IntOffset
import unit.IntSize
import unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * An alignment representing the horizontal and vertical alignment where a
 * horizontal bias or a vertical bias is a value in the range [-1, 1].
 * This value is then mapped onto the ranges [0, width] and [0, height]
 * of the space to get the actual (x, y) coordinate.
 */
class BiasAlignment(
    val horizontalBias: Float,
    val verticalBias: Float,
) : Alignment {

    /**
     * Example: a space of 100x50, a size of 20x10 and biases (1, -1) give centers 40 and 20, so
     * the offset is (80, 0). In right-to-left layout, x becomes 0.
     */
    override fun align(
        size: IntSize,
        space: IntSize,
        layoutDirection: LayoutDirection
    ): IntOffset {
        // If size exceeds space, this goes negative and the content starts before the space's
        // edge.
        val centerX = (space.width - size.width) / 2f
        val centerY = (space.height - size.height) / 2f
        val resolvedHorizontalBias =
            if (layoutDirection == LayoutDirection.Ltr) {
                horizontalBias
            } else {
                horizontalBias * -1
            }
        val x = centerX * (1 + resolvedHorizontalBias)
        val y = centerY * (1 + verticalBias)
        return IntOffset(x.roundToInt(), y.roundToInt())
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAlignment) return false
        // Float.compareTo counts NaN as equal to itself and 0f as different from -0f, which
        // matches Float.hashCode.
        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        return verticalBias.compareTo(other.verticalBias) == 0
    }

    override fun hashCode(): Int =
        31 * horizontalBias.hashCode() + verticalBias.hashCode()

    override fun toString(): String =
        "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"

    class Horizontal(val bias: Float) : Alignment.HorizontalAligner {
        override fun align(
            size: Int, space: Int,
            layoutDirection: LayoutDirection
        ): Int {
            val centerX = (space - size) / 2f

            val resolvedHorizontalBias =
                if (layoutDirection == LayoutDirection.Ltr) {
                    bias
                } else {
                    bias * -1
                }
            // Example: space 50, size 10 and bias 0.5 in left-to-right layout give 20 * 1.5 = 30.
            return (centerX * (1 + resolvedHorizontalBias)).roundToInt()
        }

        override
        fun equals(other: Any?): Boolean {
            if (this === other) return true

            return if (other is BiasAlignment.Horizontal) {
                bias.compareTo(other.bias) == 0
            } else return (false)
        }

        override fun toString(): String =
            "Horizontal(bias=$bias)"

        override
        fun hashCode(): Int {
            return bias.hashCode()
        }
    }

    class Vertical(val bias: Float) : Alignment.VerticalAligner {
        override
        fun align(size: Int, space: Int): Int {
            val centerY = (space - size) / 2f
            // Unlike Horizontal, there is no layout-direction flip, so bias -1 is always the top.
            return (centerY * (1 + bias)).roundToInt()
        }

        override
        fun equals(other: Any?): Boolean {
            if (this === other) return true
            return if (other is BiasAlignment.Vertical) {
                bias.compareTo(other.bias) == 0
            } else return (false)
        }

        override
        fun hashCode(): Int {
            return bias.hashCode()
        }

        override
        fun toString(): String {
            return "Vertical(bias=$bias)"
        }
    }
}
