/*
 * Adapts a nullable Result flow to a non-null one: each collect starts its own collection of the
 * source, whose inner collector forwards values downstream and returns early on null.
 */
package friends2

import app.referral.Referring
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the non-null values of the source.
class ReferralRewardFlow(private val source: Flow<Result<Referring>?>) : Flow<Result<Referring>> {
    override suspend fun collect(collector: FlowCollector<Result<Referring>>) {
        this.source.collect(object : FlowCollector<Result<Referring>?> {
            override suspend fun emit(value: Result<Referring>?) {
                collector.emit(value ?: return)
            }
        })
    }
}
