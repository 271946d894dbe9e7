/*
 * Squad member record: color, joinedAt value, influencer flag, and a typed user wrapper.
 */
package app.graphql2

import h90.h_2

data class SquadUserContainer(
    val color: String,
    val joinedAt: h_2,
    val isInfluencer: Boolean,
    val user: User
) {
    data class User(
        val __typename: String,
        val squadUser: SquadUser
    )
}
