package app.emoji

import app.graphics.paint.*

/**
 * Colour callback for CheckListPreview; it ignores the colour, so selection never changes.
 */
object ColorSelectHandler : (k1_2) -> Unit {
    override fun invoke(color: k1_2) {
    }
}
