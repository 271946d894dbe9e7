/*
 * Maps a list index to the result of itemContent on that item.
 */
package friend.card

class IndexedItemLambda(
    val itemContent: (item: Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(
        index: Int
    ) = itemContent(items[index])
}
