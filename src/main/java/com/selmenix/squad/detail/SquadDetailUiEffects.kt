/*
 * Defines the actions the squad detail screen can be told to perform: closing, opening a public
 * profile by id and origin, and showing or dismissing a bottom sheet.
 */
package com.selmenix.squad.detail

import com.selmenix.squad.detail.bottomsheet.SquadDetailBottomSheetState
import app.tracking.ProfileOrigin

sealed class SquadDetailUiEffects {
    data object CloseDetail: SquadDetailUiEffects()

    data class ShowPublicProfil(
        val publicId: String,
        val origin: ProfileOrigin
    ) : SquadDetailUiEffects()

    data class ShowBottomSheet(val state: SquadDetailBottomSheetState) : SquadDetailUiEffects()
    data object DismissBottomSheet : SquadDetailUiEffects()
}
