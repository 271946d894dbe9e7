/*
 * Events the partnership dialog sends out; SignIn carries the chosen challenge's id.
 */
package app.partnership

sealed class ChallengeEvent {
    data class SignIn(val challengeId: String) : ChallengeEvent()
}
