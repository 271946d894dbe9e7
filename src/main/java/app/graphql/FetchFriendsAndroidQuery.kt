/*
 * Describes a variable-free GraphQL query for the current user's friends, each selected through
 * the Friend fragment. The response is decoded by the imported UserMe adapter. The class holds no
 * state, so equality and hashing are based on the class alone.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter7 as FetchFriendsAndroidQuery_ResponseAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import m9.JsonWriter

class FetchFriendsAndroidQuery : Query<FetchFriendsAndroidQuery.Data> {
    override fun id(): String = "245b6abf3800e2380f0b6092ddc3a6e9ccfd7420ac6448b5aed549f9a0f8fde3"

    override fun name(): String = "FetchFriendsAndroid"

    /**
     * The Friend fragment nests FriendRankingAssets twice, for both the rankings archives and the
     * leaderboard archives. Any field added to the fragment must also be handled by the response
     * adapter.
     */
    override fun document(): String =
        "query FetchFriendsAndroid { userMe { friends { __typename ...Friend } } }  fragment FriendRankingAssets on UserRankingAssets { trophy diamonds }  fragment Friend on User { publicId name bankroll xp winRate betsCount referredCount avatar2d league { id } rankings { rankingId rankingType rank lastRank coins points } rankingsArchives { rankingId rankingType rank coins assets { __typename ...FriendRankingAssets } } dranoVioRankings { dranoVioId rank } leaderboardRankingsArchives { rankingId betsWon betsLost rankingType rank points assets { __typename ...FriendRankingAssets } } squads { publicId } publicSquads { squad { publicId } } diamonds newCards { level } telsaTo periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { medium } } } } clubSubscription { serial } avatarFrame }"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // This operation has no variables to write.
    }

    override fun adapter(): Adapter<Data> = Adapters.obj(FetchFriendsAndroidQuery_ResponseAdapter, false)

    /**
     * All instances compare equal because none carries state. For example, two separate
     * FetchFriendsAndroidQuery() objects are equal, but an instance of a subclass is not.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    /**
     * Hashing the class keeps hashCode consistent with equals, because equal instances always
     * share a class.
     */
    override fun hashCode(): Int = this::class.hashCode()

    /**
     * Pairs the GraphQL __typename with the fragment model, which holds the selected user fields.
     */
    data class Friend(
        val __typename: String,
        val friend: app.graphql2.Friend
    )

    data class UserMe(
        val friends: List<Friend>
    )

    /**
     * userMe may be null, but when it is present its friends list and entries are non-null.
     */
    data class Data(
        val userMe: UserMe?
    ) : Operation.Data
}
