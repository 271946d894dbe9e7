/*
 * Two footer variants: avatar URLs with optional total-player text, or a plain description.
 */
package com.selmenix.squad.ui.squads

sealed class SquadFooterItem {
    data class Avatars(val urls: List<String>, val totalPlayers: String?) : SquadFooterItem()
    data class Descritpion(val description: String) : SquadFooterItem()
}
