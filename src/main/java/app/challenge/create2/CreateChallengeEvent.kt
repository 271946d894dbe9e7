/*
 * Holds the one-off events of the challenge creation flow, each carrying the created challenge's
 * public id.
 */
package app.challenge.create2

sealed class CreateChallengeEvent {
    data class ChallengeCreated(val publicId: String) : CreateChallengeEvent()
}
