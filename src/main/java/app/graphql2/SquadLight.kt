/*
 * A squad summary: type name, identity, member count, creation date, three flags and avatar, all
 * non-null.
 */
package app.graphql2

data class SquadLight(
    val __typename: String,
    val publicId: String,
    val name: String,
    val usersCount: Int,
    val createdAt: LocalDate,
    val isPublic: Boolean,
    val isOfficial: Boolean,
    val isHide: Boolean,
    val squadAvatar: SquadAvatar
)
