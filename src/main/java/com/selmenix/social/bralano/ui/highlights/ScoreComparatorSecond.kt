/*
 * Orders highlights by game result date, earliest first, in the same way as ScoreComparatorFirst.
 * HighlightsFlowMapper uses it to sort the second list.
 */
package com.selmenix.social.bralano.ui.highlights

import app.highlight.model.Highlight
import java.util.Comparator
import kotlin.comparisons.compareValues

public class ScoreComparatorSecond : Comparator<Highlight> {

    override fun compare(first: Highlight, second: Highlight): Int {
        val firstDate = first.game.result.date
        val secondDate = second.game.result.date
        return compareValues(firstDate, secondDate)
    }
}
