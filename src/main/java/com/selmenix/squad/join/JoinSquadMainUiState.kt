/*
 * Screen state; by default the invites tab shows a count of zero and the dialog is hidden.
 */
package com.selmenix.squad.join

data class JoinSquadMainUiState(
    val pagerTabs: List<JoinSquadTab> = listOf(JoinSquadTab.Discovery, JoinSquadTab.Invites(0)),
    val showDiscoverDialog: Boolean = false,
)
