/*
 * The fade variant of BoostLevel paints the highlight as a single solid color whatever the size or
 * progress, and passes alpha through unchanged. Equality and hashing use only the highlight color
 * and the animation spec, so two instances built from the same inputs compare equal.
 */
package shimmer

import app.graphics.paint.Brush
import app.graphics.paint.Color2
import app.graphics.paint.SolidColorBrush
import animation.AnimationSpec

class FadeBrush constructor(
    val highlightColor: Color2,
    override val animationSpec: AnimationSpec<Float>,
) : BoostLevel {
    /**
     * Here we declare our brush as a single color.
     */
    private val brush = SolidColorBrush(color = highlightColor)

    /**
     * The same brush object is returned on every frame, and size and progress are ignored.
     */
    override fun createShader(size: Long, progress: Float): Brush {
        return brush
    }

    override fun applyAlpha(alpha: Float): Float {
        return alpha
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeBrush) return false

        if (highlightColor != other.highlightColor) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = highlightColor.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String {
        return "Fade(highlightColor=$highlightColor, animationSpec=$animationSpec)"
    }
}
