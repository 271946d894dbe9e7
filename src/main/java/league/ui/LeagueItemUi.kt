/*
 * One league row for display, with text fields and a nested league id.
 */
package league.ui

data class LeagueItemUi(
    val name: String,
    val backgroundUrl: String,
    val userCount: String,
    val iconUrl: String,
    val metadata: Metadata,
) {
    data class Metadata(
        val leagueId: String,
    )
}
