/*
 * A value type holding a drawable resource id, equal by that id.
 */
package imageres

data class ImageResource(
    val drawableResId: Int
)
