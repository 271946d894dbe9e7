/*
 * Maps a SquadLightModel into the join sheet's display state by copying its id, name and public
 * flag and building the member-count label from a Context string resource.
 */
package com.selmenix.squad.bottomsheets

import android.content.Context
import com.selmenix.squad.R
import squad3.SquadLightModel
import squad3.SquadAvatarModel
import formatting.formatKiloTruncated

fun SquadLightModel.toInfoBottomSheetUiState(context: Context): PublicSquadInfoBottomSheetUiState {
    // A null avatarModel becomes a model of four empty strings, so the state never holds null;
    // usersCount is the formatted count, one space, then the lowercased members title.
    return PublicSquadInfoBottomSheetUiState(
        publicId = this.publicId,
        avatar = this.avatarModel ?: SquadAvatarModel("", "", "", ""),
        name = this.name,
        usersCount = formatKiloTruncated(this.usersCount) +
                " " + context.getString(R.string.squad_members_title).lowercase(),
        isPublicSquad = this.isPublic
    )
}
