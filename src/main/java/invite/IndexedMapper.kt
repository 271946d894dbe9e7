/*
 * Maps a position to mapper's result for the item stored at that position.
 */
package invite

internal class IndexedMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
