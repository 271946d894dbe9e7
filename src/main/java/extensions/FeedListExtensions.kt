package extensions

import org.threeten.bp.LocalDateTime as DateTime

/** True when date is after previous, or when there is no previous date yet. */
fun isNewerThan(date: DateTime, previous: DateTime?): Boolean = previous == null || date.isAfter(previous)

/** The items, followed by loadingItem while a further page is loading. */
fun <T> withLoadingItem(items: List<T>, isLoadingMore: Boolean, loadingItem: T): List<T> =
    if (isLoadingMore) items + loadingItem else items
