/*
 * Header state; by default only next is shown, disabled, with empty text.
 */
package app.challenge.ui

data class CreateChallengeHeaderUi(
	val showPrevious: Boolean = false,
	val showNext: Boolean = true,
	val isNextEnabled: Boolean = false,
	val nextText: String = "",
	val isPending: Boolean = false
)
