/*
 * Emits one given game to a collector; GameByIdFlow uses it for cached games.
 */
package games

import app.challenge3.RegionGame
import kotlinx.coroutines.flow.FlowCollector

class SingleGameEmitter(private val game: RegionGame) {
    suspend operator fun invoke(collector: FlowCollector<RegionGame>) {
        collector.emit(game)
    }
}
