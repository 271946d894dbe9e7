package app.media

/** Returns [value] when [predicate] holds, null otherwise. */
inline fun <T> takeIfMatches(value: T?, predicate: (T?) -> Boolean): T? =
    if (predicate(value)) value else null
