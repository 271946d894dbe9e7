/*
 * Returns transform of the item at the given index; an index outside items throws
 * IndexOutOfBoundsException.
 */
package app.bet.ui

private class PositionedItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(
        index: Int
    ): Any? {
        return transform(items[index])
    }
}
