/*
 * A one-method callback that takes a challenge id and a source string.
 */
package gamesnavigation

fun interface OpenChallengeDetailsFromGames {
    operator fun invoke(challengeId: String, source: String)
}
