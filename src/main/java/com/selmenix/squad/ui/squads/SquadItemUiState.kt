/*
 * Display data for one squad row; a null endContent leaves out the end slot.
 */
package com.selmenix.squad.ui.squads

import squad3.SquadAvatarModel

data class SquadItemUiState(
    val publicId: String,
    val avatar: SquadAvatarModel,
    val name: String,
    val hasBadge: Boolean,
    val endContent: SquadEndContentState?,
    val footerItem: SquadFooterItem,
    val isLoading: Boolean = true,
)
