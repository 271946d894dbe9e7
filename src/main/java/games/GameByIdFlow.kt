package games

import app.challenge3.RegionGame
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GameByIdFlow(
    private val repository: GamesRepository,
    private val gameId: String
) {
    // Emits the cached game with the given id, or the fallback flow when it is not cached.
    suspend operator fun invoke(collector: FlowCollector<RegionGame>, games: List<RegionGame>) {
        // If ids repeat, the first matching game wins.
        val game = games.firstOrNull { it.id == gameId }
        val gameFlow = if (game != null) {
            flow<RegionGame> { SingleGameEmitter(game)(this) }
        } else {
            flow<RegionGame> { AddItemFlow(repository, gameId)(this) }
        }
        // emitAll forwards every value of the chosen flow; a cached game yields exactly one.
        collector.emitAll(gameFlow)
    }
}
