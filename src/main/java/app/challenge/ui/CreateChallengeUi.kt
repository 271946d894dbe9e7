/*
 * Screen state pairing the header with the current step, starting at COMPETITIONS.
 */
package app.challenge.ui

data class CreateChallengeUi(
	val header: CreateChallengeHeaderUi = CreateChallengeHeaderUi(),
	val currentPage: CreateChallengeStep = CreateChallengeStep.COMPETITIONS
)
