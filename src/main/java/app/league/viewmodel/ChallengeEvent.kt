/*
 * Sealed set of challenge events whose only case is leaving the challenge.
 */
package app.league.viewmodel

internal sealed class ChallengeEvent {
    data object LeaveChallenge : ChallengeEvent()
}
