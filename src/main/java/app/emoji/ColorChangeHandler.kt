package app.emoji

import app.graphics.paint.*

/**
 * Colour callback for ChipListPreview; it ignores the colour, leaving the preview unchanged.
 */
object ColorChangeHandler : (k1_2) -> Unit {
    override fun invoke(color: k1_2) {
    }
}
