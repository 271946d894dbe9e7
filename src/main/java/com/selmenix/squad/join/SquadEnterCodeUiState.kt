/*
 * Holds immutable screen state for entering a squad code; the defaults give an idle, empty,
 * disabled form with placeholder squad info.
 */
package com.selmenix.squad.join

data class SquadEnterCodeUiState(
    val isLoading: Boolean =false,
    val code: String = "",
    val isEnable: Boolean = false,
    val infoState: SquadInfoViewState = SquadInfoViewState.placeholder(false)
)
