/*
 * Represents the join-squad tabs as a closed set, where only the invites case carries data, and
 * maps each case to its label.
 */
package com.selmenix.squad.join

import androidx.compose.runtime.Composable
import com.selmenix.squad.R
import androidx.compose.ui.res.stringResource

sealed class JoinSquadTab {
    /**
     * Marked composable because labels come from string resources; Invites(3) yields the invites
     * label plus " (3)", while Invites(0) yields the bare label.
     */
    @Composable
    fun getTabName(): String =
        when (this) {
            // The count suffix is shown only when there are pending invites
            is Invites -> stringResource(R.string.common_invites) + " ($count)".takeIf { count > 0 }.orEmpty()

            Discovery -> stringResource(R.string.common_discovery)
            Search -> "Search"
        }

    data class Invites(val count: Int) : JoinSquadTab()
    object Discovery : JoinSquadTab()
    object Search : JoinSquadTab()
}
