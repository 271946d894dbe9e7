/*
 * Holds one row's id, name, image and flags, each defaulting to empty or false.
 */
package app.competition.state

data class CompetitionItemState(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val isEditable: Boolean = false,
    val isSelected: Boolean = false,
)
