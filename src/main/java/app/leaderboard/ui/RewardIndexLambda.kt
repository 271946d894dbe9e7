package app.leaderboard.ui

/**
 * Content type for an item of a lazy list: reads the item at the given index and reports none.
 */
class IndexedContentType(private val items: List<*>) : (Int) -> Any? {
    /**
     * Reading the item makes an out-of-range index throw. Every valid index reports the same null
     * content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
