package an

// Content type lookup: reads the entry at the index, all entries share the null content type.
class ListIndexGetterSecond(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here even though the entry is discarded.
        items[index]
        return null
    }
}
