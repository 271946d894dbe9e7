/*
 * Holds the toolbar text and badge URL, each empty by default.
 */
package com.selmenix.squad.detail

data class SquadDetailToolbarState(
    val title: String = "",
    val subtitle: String = "",
    val squadBadgeUrl: String = ""
)
