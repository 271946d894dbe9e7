/*
 * Tags a list item with its league id and user-division flag.
 */
package league.ui2

data class DivisionsItemMetadata(
    val leagueId: String = "",
    val isUserDivision: Boolean = false
)
