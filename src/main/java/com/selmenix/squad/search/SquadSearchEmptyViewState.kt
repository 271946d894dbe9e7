/*
 * Input for SquadSearchEmptyView: which image type to show and the message text.
 */
package com.selmenix.squad.search

data class SquadSearchEmptyViewState(
    val type: SquadSearchEmptyViewImageType,
    val text: String,
)
