/*
 * Holds the values the join sheet shows, with the member count already formatted as display text.
 */
package com.selmenix.squad.bottomsheets

import squad3.SquadAvatarModel

data class PublicSquadInfoBottomSheetUiState(
    val publicId: String,
    val avatar: SquadAvatarModel,
    val name: String,
    val usersCount: String,
    val isPublicSquad: Boolean
)
