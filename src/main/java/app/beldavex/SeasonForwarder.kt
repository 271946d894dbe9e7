/*
 * Wraps a season collector, dropping null emissions and forwarding each non-null season unchanged.
 */
package app.beldavex

import app.season.Season
import kotlinx.coroutines.flow.FlowCollector

class SeasonForwarder(private val downstream: FlowCollector<Season>) : FlowCollector<Season?> {
    override suspend fun emit(value: Season?) {
        // Null values are skipped, so downstream never receives null.
        value?.let {
            downstream.emit(it)
        }
    }
}
