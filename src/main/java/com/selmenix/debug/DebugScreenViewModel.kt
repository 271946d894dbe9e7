/*
 * Mirrors two stored debug override flows, one for the league and one for DranoVio, into the debug
 * screen's state. Collection starts when the ViewModel is built and stops with viewModelScope, and
 * each update turns a present value into an enabled toggle showing it.
 */
package com.selmenix.debug

import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import app.debug3.DebugLeaguePrefs
import app.debug2.DebugScreenState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class DebugScreenViewModel(
    val debugManager: DebugLeaguePrefs
): ViewModelBase<DebugScreenState, Unit>(DebugScreenState())
{
    init {

        // combine waits until both flows have emitted once, then re-runs on every later emission
        // of either one.
        combine(
            debugManager.leagueFlow,
            debugManager.leagueOverrideFlow,
        ) { leagueState, dranoVioState  ->

            updateUiState {
                // A null value means no override: the toggle is disabled and the current state is kept
                val league = leagueState?.let { leagueState ->
                    this.league.copy(
                        enable = true,
                        state = leagueState
                    )
                } ?: this.league.copy(enable = false)

                val dranoVio = dranoVioState?.let { dranoVioState ->
                    this.dranoVio.copy(
                        enable = true,
                        state = dranoVioState
                    )
                } ?: this.dranoVio.copy(enable = false)

                // Only league and dranoVio are carried over, so any other field of the state takes
                // its default value.
                DebugScreenState(league = league, dranoVio = dranoVio)
            }
        }.launchIn(viewModelScope)

    }
}
