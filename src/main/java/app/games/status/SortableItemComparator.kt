/*
 * Orders items by Step rank in ascending order; every item must be a Step, or the cast throws.
 */
package app.games.status

import app.season.Step

class SortableItemComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as Step).rank, (o2 as Step).rank)
}
