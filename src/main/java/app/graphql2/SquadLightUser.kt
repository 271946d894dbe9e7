/*
 * Holds a user's public id and name, both required.
 */
package app.graphql2

data class SquadLightUser(
    val publicId : String,
    val name: String
)
