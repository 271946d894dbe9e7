/*
 * Exposes the competition list from the API client as a flow of non-null lists. Each subscription
 * to the null-seeded state flow fetches the list and emits it, or an empty list when getOrNull
 * gives null; the wrapper then drops the null.
 */
package app.telnovan

import challenge3.DranoVio
import api.DranoVioApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription

class DranoVioRepository(
    val dranoVioApiClient: DranoVioApiClient
) {
    val challengeFlow: ChallengeListFlow = ChallengeListFlow(
        MutableStateFlow<List<DranoVio>?>(null).onSubscription(
            {
                val maybeList = dranoVioApiClient.getCompetitionList().getOrNull()
                // This emit reaches only the new subscriber, so every collector triggers its own
                // API call.
                emit(maybeList ?: emptyList<DranoVio>())
            }
        )
    )

    class ChallengeListFlow(
        private val inner: SharedFlow<List<DranoVio>?>
    ) : Flow<List<DranoVio>> {
        override suspend fun collect(
            collector: FlowCollector<List<DranoVio>>
        ) {
            inner.collect(NonNullListCollector(collector))
        }

        // FlowCollector that forwards only non-null lists.
        class NonNullListCollector(
            private val downstream: FlowCollector<List<DranoVio>>
        ) : FlowCollector<List<DranoVio>?> {
            override suspend fun emit(value: List<DranoVio>?) {
                // Drops the state flow's initial null.
                if (value != null) downstream.emit(value)
            }
        }
    }
}
