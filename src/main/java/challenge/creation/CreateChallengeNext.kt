/*
 * Pairs an Int text resource with a ChallengeVisibility value.
 */
package challenge.creation

data class CreateChallengeNext(
    val textRes: Int,
    val type: ChallengeVisibility
)
