package utils

/**
 * Replaces the first element that [match] accepts with [value] of it, or adds [item] when none
 * does; returns this list.
 */
inline fun <T> MutableList<T>.mutateAdd(item: T, value: (T) -> T, match: (T) -> Boolean): MutableList<T> = apply {
    val index = indexOfFirst(match)
    if (index != -1) this[index] = value(this[index]) else add(item)
}
