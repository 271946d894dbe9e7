/*
 * Holds what the squad detail screen draws; by default, loading is on and both tabs are listed.
 */
package com.selmenix.squad.detail

import app.graphics.paint.Color2
import app.graphics.paint.defaultColor
import com.selmenix.squad.bottomsheets.PublicSquadWarningBottomSheetState

data class SquadDetailUiState(
    val squadId: String = "",
    val isOwner: Boolean = false,
    val squadGradient: List<Color2> = listOf(
        Color2(Color2.blend(Color2.baseColor, 0.5f)),
        Color2(Color2.blend(Color2.baseColor, 0.7f))
    ),
    val headerTextColor: Color2 = Color2.defaultColor,
    val toolbarState: SquadDetailToolbarState = SquadDetailToolbarState(),
    val membersAvatars: List<String> = List(4) { "" },
    val totalPlayers: String? = null,
    val pages : List<SquadDetailPages> = listOf(SquadDetailPages.CHAT,SquadDetailPages.LEADERBOARD),
    val squadWarningBottomSheetState: PublicSquadWarningBottomSheetState? = null,
    val isLoading: Boolean = true,
)
