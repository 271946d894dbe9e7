package app.squads.ui

/**
 * Navigation events for a private challenge.
 */
sealed class ChallengeInviteEvent {
    /**
     * The event carries only the id of the challenge whose detail should open.
     */
    data class GoToDetail(val challengeId: String) : ChallengeInviteEvent()
}
