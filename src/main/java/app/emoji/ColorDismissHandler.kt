package app.emoji

import app.graphics.paint.*

/**
 * Colour callback for ChipPreview; it ignores the colour, so nothing is updated.
 */
object ColorDismissHandler : (k1_2) -> Unit {
    override fun invoke(color: k1_2) {
    }
}
