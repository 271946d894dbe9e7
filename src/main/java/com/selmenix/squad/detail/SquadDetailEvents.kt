/*
 * Closed set of squad detail events; showBottomSheet carries the bottom-sheet state to display.
 */
package com.selmenix.squad.detail

import com.selmenix.squad.detail.bottomsheet.SquadDetailBottomSheetState

sealed class SquadDetailEvents {
    data class showBottomSheet(
        val state: SquadDetailBottomSheetState,
    ) : SquadDetailEvents()
}
