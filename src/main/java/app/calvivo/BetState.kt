/*
 * Models a closed set of states: a game list (empty by default), a no-bet state with a flag, and
 * two stateless singletons.
 */
package app.calvivo

import app.games.BetGameModel

sealed class BetState {
    data class Games(val games: List<BetGameModel>) : BetState() {
        constructor() : this(emptyList())

        override fun toString(): String {
            return "Games(games=$games)"
        }
    }
    data class NoBet(val withPressure: Boolean) : BetState()
    data object Empty : BetState()
    data object MakingBet : BetState()
}
