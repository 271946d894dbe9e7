/*
 * Starts as an empty view with blank text, not loading, and showing the default search placeholder
 * hint.
 */
package com.selmenix.squad.search

import com.selmenix.squad.R

data class SquadSearchUiState(
    val state: SquadSearchState = SquadSearchState.SearchEmptyView(""),
    val searchIsLoading: Boolean = false,
    val searchHintTextRes: Int = R.string.squads_discovery_search_placeholder_default
)
