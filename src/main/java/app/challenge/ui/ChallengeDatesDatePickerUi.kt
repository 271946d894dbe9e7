/*
 * Holds optional date picker settings; null leaves default date and range unset.
 */
package app.challenge.ui

data class ChallengeDatesDatePickerUi(
	val defaultDate: Long? = null,
	val datesRange: LongRange? = null
)
