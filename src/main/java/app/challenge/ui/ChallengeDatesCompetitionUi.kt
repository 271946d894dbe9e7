/*
 * Immutable pair of display strings for a competition, both defaulting to empty.
 */
package app.challenge.ui

data class ChallengeDatesCompetitionUi(
	val name: String = "",
	val dates: String = ""
)
