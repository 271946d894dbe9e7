/*
 * Closed set of mutually exclusive search results: no result, wrong zone, matched squad items,
 * public squad previews, or an empty view carrying text.
 */
package com.selmenix.squad.search

import com.selmenix.squad.ui.squads.SquadItemUiState

sealed class SquadSearchState {

    object NoResult: SquadSearchState()

    object WrongZone: SquadSearchState()

    data class SearchResult(val squads: List<SquadItemUiState>) : SquadSearchState()

    data class PublicSquadsPreview(val squads: List<SquadListModel>) : SquadSearchState()

    data class SearchEmptyView(val text: String) : SquadSearchState()

}
