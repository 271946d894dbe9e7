/*
 * Effects sent to the challenge screen; ChallengeUpdated makes it go back.
 */
package app.talsavo

sealed class ChallengeEffect {
    data object ChallengeUpdated : ChallengeEffect()
}
