/*
 * Navigation events the challenge screen reacts to; going back is the only one and carries the
 * challenge id.
 */
package challenge5

sealed class ChallengeNavEvent {
    data class GoBack(
        val challengeId: String,
    ) : ChallengeNavEvent()
}
