/*
 * Sorts shop boxes in ascending order by positionOrder after orZero is applied. A non-null element
 * that is not an AllAvailableBox fails the cast with ClassCastException.
 */
package shop2

import app.graphql.FetchDotDataQuery
import app.ui.spanned.orZero
import kotlin.comparisons.compareValues

class ItemRankComparator<T> : Comparator<T?> {
    override fun compare(first: T?, second: T?): Int {
        return compareValues((first as FetchDotDataQuery.AllAvailableBox?)?.positionOrder.orZero(), (second as FetchDotDataQuery.AllAvailableBox?)?.positionOrder.orZero())
    }
}
