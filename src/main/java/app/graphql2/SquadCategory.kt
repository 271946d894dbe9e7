/*
 * Holds a squad category: id, league reference, name, optional avatar, parentKey, creation date,
 * and featured squads, each pairing a __typename with a SquadLight.
 */
package app.graphql2


data class SquadCategory(
    val id: String,
    val league: League,
    val name: String,
    val avatar: String?,
    val parentKey: String,
    val createdAt: LocalDate,
    val featureSquads: List<FeatureSquad>,
) {
    data class League(
        val id: String,
    )

    data class FeatureSquad(
        val __typename: String,
        val squadLight: SquadLight,
    )
}
