/*
 * Immutable list screen state; a null `confirmDialog` means no dialog is shown.
 */
package com.selmenix.squad.join

import com.selmenix.squad.ui.SquadRequestItemState

data class SquadRequestListUiState(
    val squads: List<SquadRequestItemState> = emptyList(),
    val confirmDialog: SquadRequestConfirmDialogModel? = null,
)
