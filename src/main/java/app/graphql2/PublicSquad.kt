/*
 * Models a public squad as nested immutable data: counts, flags, theme and timestamps at the top
 * level, plus ranked users, last winners, member containers, the caller's own membership and an
 * avatar.
 */
package app.graphql2

import h90.DateTime
import app.inputs.SquadTheme

data class PublicSquad(
    val __typename: String,
    val publicId: String,
    val name: String,
    val usersCount: Int,
    val createdAt: LocalDate,
    val isInfluencer: Boolean,
    val isPublic: Boolean,
    val isOfficial: Boolean,
    val isHide: Boolean,
    val influencers: List<String>?,
    val theme: SquadTheme,
    val webviewUrl: String?,
    val lastMessageDatetime: DateTime?,
    val topRankedUsers: List<TopRankedUser>,
    val lastWinner: List<LastWinner>,
    val publicUsers: List<PublicUser>,
    val me: Me?,
    val squadAvatar: SquadAvatar
) {
    /**
     * Appears as the nullable me field; when it is present, both color and joinedAt are required.
     */
    data class Me(
        val color: String,
        val joinedAt: DateTime
    )

    data class PublicUser(
        val __typename: String,
        val userPublicSquadContainer: UserPublicSquadContainer
    )

    /**
     * LastWinner and TopRankedUser have the same shape, but each wraps its own user type, User1
     * and User.
     */
    data class LastWinner(
        val user: User1
    )

    data class User1(
        val __typename: String,
        val squadLightUser: SquadLightUser
    )

    data class TopRankedUser(
        val user: User
    )

    data class User(
        val __typename: String,
        val squadLightUser: SquadLightUser
    )
}
