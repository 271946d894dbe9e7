package app.telnovan

import challenge3.DranoVio
import api.DranoVioApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import t70.d2_2

class DranoVioRepository(
    val dranoVioApiClient: DranoVioApiClient
) {
    /**
     * The state starts as null; a failed fetch emits an empty list instead of an error.
     */
    val challengeFlow: ChallengeListFlow = ChallengeListFlow(
        d2_2(
            MutableStateFlow<List<DranoVio>?>(null),
            { collector ->
                val maybeList = dranoVioApiClient.getCompetitionList().getOrNull()
                collector.emit(maybeList ?: emptyList<DranoVio>())
            }
        )
    )

    class ChallengeListFlow(
        private val inner: d2_2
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
                // Null values, such as the initial state, are dropped, so downstream never
                // receives null.
                if (value != null) downstream.emit(value)
            }
        }
    }
}
