/*
 * Exposes one shared rectangle Shape whose outline always spans the full given size; layout
 * direction and density are ignored.
 */
package app.graphics.paint

import geometry.toRect
import unit.Density
import unit.LayoutDirection

object RectangleShapes {
    val rectangle: Shape = RectangleShape

    private object RectangleShape : Shape {
        override fun createOutline(
            size: Long,
            layoutDirection: LayoutDirection,
            density: Density
        ): Outline {
            return Outline.RectangleOutline(size.toRect())
        }

        override fun toString(): String {
            return "RectangleShape"
        }
    }
}
