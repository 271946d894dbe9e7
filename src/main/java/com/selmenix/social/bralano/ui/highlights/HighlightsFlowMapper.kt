/*
 * Turns each pair of highlight lists from the upstream flow into one list: the first list sorted
 * by result date, followed by the second list sorted the same way. Nothing runs until a collector
 * subscribes.
 */
package com.selmenix.social.bralano.ui.highlights

import app.highlight.model.Highlight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class HighlightsFlowMapper(
  private val flow: Flow<Pair<List<Highlight>, List<Highlight>>>,
) : Flow<List<Highlight>> {

  private class SortingCollector(
    private val downstream: FlowCollector<List<Highlight>>,
  ) : FlowCollector<Pair<List<Highlight>, List<Highlight>>> {

    override suspend fun emit(value: Pair<List<Highlight>, List<Highlight>>) {
      val first = value.component1()
      val second = value.component2()
      // sortedWith keeps equal dates in their upstream order, and every item of the first list
      // comes before any item of the second.
      val result = first.sortedWith(ScoreComparatorFirst()) + second.sortedWith(ScoreComparatorSecond())
      downstream.emit(result)
    }
  }

  override suspend fun collect(collector: FlowCollector<List<Highlight>>) {
    flow.collect(SortingCollector(collector))
  }
}
