/*
 * Orders box sections by ascending count via compareValues, placing null counts, if any, ahead of
 * others.
 */
package app.error

import app.sections.Section
import kotlin.comparisons.compareValues

private object DealSummaryComparator : Comparator<Section.BoxSection> {
    override fun compare(
        o1: Section.BoxSection,
        o2: Section.BoxSection,
    ): Int = compareValues(o1.count, o2.count)
}
