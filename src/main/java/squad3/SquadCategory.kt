/*
 * Immutable squad category within a league, with optional avatar, creation date and featured
 * squads.
 */
package squad3

import org.threeten.bp.LocalDate

data class SquadCategory(
    val id: String,
    val leagueId: String,
    val name: String,
    val avatar: String?,
    val parentKey: String,
    val createdAt: LocalDate,
    val featuredSquads: List<SquadLightModel>,
)
