/*
 * Collects the dates step state: competition text, default and custom start items, picker settings
 * and end items.
 */
package app.challenge.ui

data class ChallengeDatesUi(
	val competition: ChallengeDatesCompetitionUi = ChallengeDatesCompetitionUi(),
	val defaultStartItem: CreateChallengeItemUi = CreateChallengeItemUi(),
	val customStartItem: CreateChallengeItemUi = CreateChallengeItemUi(),
	val datePicker: ChallengeDatesDatePickerUi = ChallengeDatesDatePickerUi(),
	val endItems: List<CreateChallengeItemUi> = listOf()
)
