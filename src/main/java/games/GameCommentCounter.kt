/*
 * Caches a Prize fetched from the channel repository and exposes its coin count as a state flow.
 * refresh fills countState. The nested mapper turns each Prize in countState into its coins for
 * countStateFlow.
 */
package games

import app.channels.ChannelRepository
import org.threeten.bp.LocalDate
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.challenge3.Prize

class GameCommentCounter(val gamesApiClient: ChannelRepository) {
    /**
     * Starts at Prize.Simple(0, 0), which refresh treats as not yet loaded.
     */
    val countState: MutableStateFlow<Prize> = MutableStateFlow(Prize.Simple(0, 0))

    /**
     * Eager sharing in GlobalScope starts collecting at construction and outlives any caller's
     * scope; the first value is the current coins, 0.
     */
    val countStateFlow = GetGameIdStateFlowMapper(countState).stateIn(
        GlobalScope,
        SharingStarted.Eagerly,
        countState.value.coins
    )

    // Only asks the API while the cached count is still zero.
    suspend fun refresh(date: LocalDate): Prize {

        // If the fetched Prize has zero coins, this check stays false and the next call asks the
        // API again.
        if (countState.value.coins != 0) {
            return countState.value
        }
        val value = gamesApiClient.getChannelInfo(date)
        // A StateFlow conflates equal values, so collectors see no update if the new Prize equals
        // the current one.
        countState.emit(value)
        return value
    }

    class GetGameIdStateFlowMapper(
        private val source: MutableStateFlow<Prize>,
    ) :
        Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(GetGameIdStateFlowTransformer(collector))
        }

        class GetGameIdStateFlowTransformer(private val collector: FlowCollector<Int>) :
            FlowCollector<Prize> {

            override suspend fun emit(value: Prize) {
                collector.emit(value.coins)
            }

        }
    }

}
