/*
 * Holds one squad's data as immutable values, with nested data classes wrapping each ranked user,
 * last winner and member entry, and timestamps using the threeten LocalDateTime imported as
 * DateTime.
 */
package app.graphql2

import app.inputs.SquadTheme
import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.LocalDate

data class Squad(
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
    val webviewUrl: String?,
    val theme: SquadTheme,
    val lastMessageDatetime: DateTime?,
    val topRankedUsers: List<TopRankedUser>,
    val lastWinner: List<LastWinner>,
    val users: List<User2>,
    val owner: Owner,
    val me: Me?,
    val squadAvatar: SquadAvatar
) {
    /**
     * Squad holds this as the nullable me; joinedAt is a full date-time, unlike the date-only
     * createdAt.
     */
    data class Me(
        val color: String,
        val joinedAt: DateTime
    )

    data class Owner(val publicId: String)

    data class User2(
        val __typename: String,
        val squadUserContainer: SquadUserContainer
    )

    data class TopRankedUser(val user: User)

    /**
     * User and User1 have identical fields but are distinct types, so one is never equal to or
     * assignable as the other.
     */
    data class User(
        val __typename: String,
        val squadLightUser: SquadLightUser
    )

    data class LastWinner(val user: User1)

    data class User1(
        val __typename: String,
        val squadLightUser: SquadLightUser
    )
}
