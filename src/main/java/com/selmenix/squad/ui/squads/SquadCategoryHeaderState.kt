/*
 * Holds what a category header shows and passes back when tapped.
 */
package com.selmenix.squad.ui.squads

data class SquadCategoryHeaderState(
    val name: String,
    val avatar: String,
    val categoryId: String
)
