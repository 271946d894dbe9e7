/*
 * Adapts a nullable post state flow into a flow of posts by wrapping each downstream collector so
 * that null states are dropped.
 */
package app.feed.vote

import feed2.FeedPost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** This flow emits non-`null` values from this state flow. */
internal class FilterNotNullFlow(private val upstream: StateFlow<FeedPost?>) : Flow<FeedPost> {
	override suspend fun collect(collector: FlowCollector<FeedPost>) {
		upstream.collect(NonNullCollector(collector))
	}

	private class NonNullCollector(private val downstream: FlowCollector<FeedPost>) : FlowCollector<FeedPost?> {
		override suspend fun emit(value: FeedPost?) {
			// Nulls are skipped silently, so the collector stays suspended on the upstream state
			// flow until a non-null post arrives.
			if (value != null) { downstream.emit(value) }
		}
	}
}
