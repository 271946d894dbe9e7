/*
 * Returns a copy of the given game state, with lockedIndex set to the count passed at
 * construction.
 */
package com.selmenix.games.daily

import app.brateno.BeteableGameUiState

class StateCopyLambda(private val count: Int) {

    suspend operator fun invoke(state: BeteableGameUiState): BeteableGameUiState {
        return state.copy(lockedIndex = count)

    }
}
