package squad3

import h90.g_2

/**
 * Category with its featured squads, where avatar is the only nullable field.
 */
data class SquadCategory(
    val id: String,
    val leagueId: String,
    val name: String,
    val avatar: String?,
    val parentKey: String,
    val createdAt: g_2,
    val featuredSquads: List<SquadLightModel>,
)
