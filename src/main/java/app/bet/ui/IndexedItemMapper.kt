/*
 * Maps a list position to transform applied to the item there; an out-of-range index throws.
 */
package app.bet.ui

private class IndexedItemMapper(private val transform: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
