/*
 * Closed set of list row models, either a batch of squad item states or one category header, so a
 * when over it is exhaustive.
 */
package com.selmenix.squad.search

import com.selmenix.squad.ui.squads.SquadCategoryHeaderState
import com.selmenix.squad.ui.squads.SquadItemUiState

sealed class SquadListModel {

    data class Squads(
        val squads: List<SquadItemUiState>,
    ) : SquadListModel()

    data class Header(
        val squadCategoryHeader: SquadCategoryHeaderState,
    ) : SquadListModel()
}
