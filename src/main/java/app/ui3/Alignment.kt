package app.ui3

import unit.IntOffset
import unit.IntSize
import unit.LayoutDirection

/**
 * Places a box of a given size inside a space and returns the box's offset within that space.
 */
interface Alignment {

    abstract fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset

    /**
     * Takes the layout direction so that start and end can swap in right-to-left layouts.
     */
    fun interface HorizontalAligner {
        fun align(
            size: Int,
            space: Int,
            layoutDirection: LayoutDirection
        ): Int
    }

    /**
     * Takes no layout direction, because top and bottom do not depend on it.
     */
    fun interface VerticalAligner {
        fun align(size: Int, space: Int): Int
    }

    companion object {

        const val initialValue = 0
    }

    /**
     * Biases run from -1 (start or top) through 0 (centre) to 1 (end or bottom). Horizontal start
     * and end follow the layout direction.
     */
    object AlignmentConstants {
        /**
         * Top start corner of space.
         */
        val TopStart =
                BiasAlignment(-1f, -1f)

        /**
         * Center horizontally and align to the top vertically.
         */
        val TopCenter =
                BiasAlignment(0f, -1f)

        /**
         * Top end corner of space.
         */
        val TopEnd =
                BiasAlignment(1f, -1f)

        /**
         * Center vertically and align to the start horizontally.
         */
        val CenterStart =
                BiasAlignment(-1f, 0f)

        /**
         * Center horizontally and vertically
         */
        val Center =
                BiasAlignment(
                    0f,
                    0f
                )

        /**
         * Align to the end horizontally and vertically center
         */
        val CenterEnd =
                BiasAlignment(1f, 0f)

        /**
         * Bottom start corner of space.
         */
        val BottomStart =
                BiasAlignment(
                    -1f, 1f
                )

        /**
         * Center horizontally and align to the bottom vertically.
         */
        val BottomCenter =
                BiasAlignment(0f, 1f)

        /**
         * Bottom end corner of space.
         */
        val BottomEnd =
                BiasAlignment(
                    1f,
                    1f
                )

        /**
         * Align to the top vertically.
         */
        val TopLeftVertical =
                BiasAlignment.Vertical(
                    -1f
                )

        /**
         * Center vertically.
         */
        val CenterVertically =
                BiasAlignment.Vertical(0f)

        /**
         * Align to the bottom vertically.
         */
        val BottomVertical =
                BiasAlignment.Vertical(1f)

        /**
         * Align to the start horizontally.
         */
        val StartHorizontal =
                BiasAlignment.Horizontal(
                    -1f
                )

        /**
         * Center horizontally.
         */
        val CenterHorizontally =
                BiasAlignment.Horizontal(0f)

        /**
         *  Align to the end horizontally.
         */
        val EndHorizontal =
                BiasAlignment.Horizontal(1f)
    }
}
