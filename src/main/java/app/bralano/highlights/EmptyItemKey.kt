/*
 * Maps each index to a null key; an out-of-range index throws.
 */
package app.bralano.highlights

import app.highlights.HighlightInfoUi

class EmptyItemKey(
    private val items: List<HighlightInfoUi>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
