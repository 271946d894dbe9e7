package com.selmenix.squad.manager

import app.squads.SquadInvitationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import squad.chat.unread.UnreadMessagesRepository

/**
 * Tells the home screen whether the squads tab shows its dot: true while a squad invitation waits for an answer.
 */
class SquadDotUpdateProvider(
    private val squadNotificationManager: UnreadMessagesRepository,
    private val squadPendingInvitationManager: SquadInvitationRepository,
) {
    fun build(): Flow<Boolean> =
        squadPendingInvitationManager.pendingStateFlow
            .map { it.receivedInvitations.isNotEmpty() }
            .distinctUntilChanged()
}
