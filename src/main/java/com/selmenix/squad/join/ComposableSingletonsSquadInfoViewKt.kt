/*
 * Renders the squad info area by branching on SquadInfoViewState and handing the chosen view one
 * shared full-size modifier, so each state fills the same space.
 */
package com.selmenix.squad.join

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Picks the squad info view matching the current state
internal val squadInfoStateContent: @Composable (SquadInfoViewState) -> Unit = { squadInfoState ->
    val modifier: Modifier = Modifier.fillMaxSize()
    when (squadInfoState) {
        is SquadInfoViewState.normal -> {
            SquadInfoDefaultView(modifier, squadInfoState)
        }
        is SquadInfoViewState.onError -> {
            SquadInfoErrorView(modifier, squadInfoState.errorMessage)
        }
        is SquadInfoViewState.placeholder -> {
            // Only the loading flag reaches the placeholder view, so it cannot see other fields of
            // the state.
            SquadInfoPlaceholderView(modifier, squadInfoState.isLoading)
        }
        else -> Unit
    }
}
