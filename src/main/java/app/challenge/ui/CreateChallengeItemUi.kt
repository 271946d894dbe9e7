/*
 * Selectable item state with optional subtitle and action; nested Metadata carries its item id.
 */
package app.challenge.ui

data class CreateChallengeItemUi(
	val isSelected: Boolean = false,
	val title: String = "",
	val subtitle: String? = null,
	val action: CreateChallengeItemActionUi? = null,
	val metadata: Metadata = Metadata("")
) {

	data class Metadata(
		val itemId: String
	)
}
