/*
 * Holds the two texts that the reported-rules sheet displays.
 */
package com.selmenix.squad.bottomsheets

data class PublicSquadReportedRulesBottomSheetUiState(
    val title: String,
    val subtitle: String
)
