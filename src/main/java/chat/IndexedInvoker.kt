package chat

/** Applies [delegate] to the item found at the given index of [items]. */
class IndexedInvoker(
    val delegate: (Any?) -> Any?,
    val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = let {
        // An index outside 0 until items.size throws IndexOutOfBoundsException before delegate is
        // called.
        delegate(items[index])
    }
}
