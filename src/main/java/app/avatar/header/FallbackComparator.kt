package app.avatar.header

/** Orders by [comparator]; a null falls back to the end. */
class FallbackComparator<T : Any>(private val comparator: Comparator<T>) : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int = nullsLast(comparator).compare(a, b)
}
