/*
 * Passes on every non-null list from the wrapped flow and drops null emissions, so collectors only
 * ever receive a list. Nothing is emitted in place of a dropped null.
 */
package com.selmenix.social.bralano.ui.highlights

import app.highlight.model.Highlight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class NonNullListFlow(
  private val flow: Flow<List<Highlight>?>,
) : Flow<List<Highlight>> {

  override suspend fun collect(collector: FlowCollector<List<Highlight>>) {
    flow.collect(NonNullCollector(collector))
  }

  public class NonNullCollector(
    private val downstream: FlowCollector<List<Highlight>>,
  ) : FlowCollector<List<Highlight>?> {

    override suspend fun emit(value: List<Highlight>?) {
      if (value != null) {
        downstream.emit(value)
      }
    }
  }
}
