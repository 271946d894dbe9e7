package challenge.dates.ui

// Looks up the item at the given index and returns the callback's result for it.
internal class IndexedItemInvoker(
    val itemCallback: (item: Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? by { index: Int ->
    val item = items[index]
    /**
     * An index outside items throws here, before itemCallback runs.
     */
    itemCallback(item)
}
