package feed

/** subList with both bounds clamped into the list, so an out-of-range window gives what overlaps. */
internal fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int): List<T> {
    val from = fromIndex.coerceIn(0, size)
    return subList(from, toIndex.coerceIn(from, size))
}
