/*
 * Screen state: the category title and one item state per squad.
 */
package com.selmenix.squad.fullcategory

import com.selmenix.squad.ui.squads.SquadItemUiState

data class SquadFullCategoryUiState(
    val categoryName: String = "",
    val squads: List<SquadItemUiState> = emptyList()
)
