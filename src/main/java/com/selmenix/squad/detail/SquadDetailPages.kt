/*
 * Ties each squad detail tab to its title, which comes from a string resource.
 */
package com.selmenix.squad.detail

import androidx.compose.runtime.Composable
import app.dialog4.TabState
import app.dialog4.TabTitle
import com.selmenix.squad.R

enum class SquadDetailPages {
    CHAT,LEADERBOARD,
    ;
    @Composable
    fun getTabState() = when (this) {
        CHAT -> TabState(TabTitle.ResId(R.string.squad_tab_chat_title), null)
        LEADERBOARD -> TabState(TabTitle.ResId(R.string.squad_tab_ranking_title), null)
    }
}
