/*
 * List and map helpers that return a new collection, or the receiver itself when nothing changes,
 * without changing the receiver.
 */
package app.ui4

fun <T> List<T>.appendIf(append: Boolean, item: T): List<T> = if (append) this + item else this

/**
 * A null value leaves the map as it is, so an existing entry under key stays in place.
 */
fun <K, T : Any> Map<K, T>.putIfNotNull(key: K, value: T?): Map<K, T> = value?.let {
    toMutableMap().apply { put(key, it) }
} ?: this

fun <K, T : Any> Map<K, T>.putPair(pair: Pair<K, T?>): Map<K, T> = putIfNotNull(pair.first, pair.second)

fun <T : Any> List<T>.upsert(default: T, value: (T) -> T, match: (T) -> Boolean): List<T> = toMutableList().apply {
    val index = indexOfFirst(match)
    // Only the first match is transformed, e.g. [1,2,2] matching 2 with +10 gives [1,12,2]; with
    // no match, default is appended at the end.
    if (index != -1) this[index] = value(this[index]) else add(default)
}

fun <T : Any> List<T>.anyMatch(match: (T) -> Boolean): Boolean = any(match)

inline fun <T, R> List<T>.mapWithFlags(transform: (isFirst: Boolean, isLast: Boolean, T, index: Int) -> R): List<R> {
    // A one-item list gets both flags true; an empty list never calls transform.
    return mapIndexed { index, item ->
        transform(index == 0, index == size - 1, item, index)
    }
}

inline fun <T, R> ArrayList<T>.mapWithIsLast(transform: (isLast: Boolean, T) -> R): List<R> {
    return mapIndexed { index, item ->
        transform(index == size - 1, item)
    }
}

inline fun <T> List<T>.replaceFirstMatch(value: (T) -> T, match: (T) -> Boolean): List<T> = toMutableList().apply {
    val index = indexOfFirst(match)
    // Unlike upsert, no match returns an unchanged copy.
    if (index != -1) this[index] = value(this[index])
}
