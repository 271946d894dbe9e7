package counts

/** A count as a badge shows it: never below zero. */
fun displayCount(count: Int): Int = count.coerceAtLeast(0)
