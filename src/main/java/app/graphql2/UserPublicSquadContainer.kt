/*
 * Immutable data record whose nested User pairs a __typename string with a SquadUser, with
 * equality and copy coming from the data class.
 */
package app.graphql2

import h90.h_2
import app.inputs.SquadStatus

data class UserPublicSquadContainer(
    val id: String,
    val user: User,
    val status: SquadStatus,
    val daysInSquad: Int,
    val joinedAt: h_2,
    val notification: Boolean,
) {
    data class User(
        val __typename: String,
        val squadUser: SquadUser,
    )
}
