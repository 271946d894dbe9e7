/*
 * Holds a division's time, title and icon strings, each defaulting empty.
 */
package league.ui2

data class DivisionDescriptionState(
    val time: String = "",
    val title: String = "",
    val icon: String = ""
)
