/*
 * Contract that supplies a SquadMemberInvitationViewModel.Factory without the caller having to
 * construct one itself.
 */
package com.selmenix.squad.invitation

interface SquadMemberInvitationFactoryProvider {
    fun createSquadMemberInvitationFactory(): SquadMemberInvitationViewModel.Factory
}
