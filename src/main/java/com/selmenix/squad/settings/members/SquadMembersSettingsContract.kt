/*
 * Callbacks the members adapter calls with a member's id when a row is tapped.
 */
package com.selmenix.squad.settings.members

interface SquadMembersSettingsContract {
    fun onFireSquadMember(userId: String)
    fun onClickSquadMember(id: String)
    fun onCancelSquadInvitation(id: String)
}
