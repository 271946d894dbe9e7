/*
 * Holds the squad name the name settings screen displays, empty by default.
 */
package com.selmenix.squad.settings.name

data class SquadNameSettingUiState(
    val name: String = "",
)
