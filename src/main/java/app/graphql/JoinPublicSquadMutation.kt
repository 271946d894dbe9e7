/*
 * Describes a GraphQL mutation that joins a public squad by its public id and returns the user's
 * membership detail for that squad. The single constructor value is written as the publicId
 * variable. The document selects squadPublicJoin through the UserPublicSquadDetail fragment and
 * its nested fragments. adapter() wraps SquadPublicJoinDataAdapter to read the reply into
 * JoinPublicSquadData.
 */
package app.graphql

import app.graphql.adapters.SquadPublicJoinDataAdapter
import app.graphql2.UserPublicSquadDetail
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import m9.JsonWriter

data class JoinPublicSquadMutation(val squadPublicId: String) : Mutation<JoinPublicSquadMutation.JoinPublicSquadData> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The property is named squadPublicId, but the wire name must be publicId to match
        // $publicId in document(). Renaming one without the other breaks the variable binding.
        writer.name("publicId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, squadPublicId)
    }

    override fun adapter(): Adapter<JoinPublicSquadData> =
        Adapters.obj(
            SquadPublicJoinDataAdapter,
            false
        )

    /**
     * Unlike the Squad fragment in CreateSquadMutation, PublicSquad lists members through
     * publicUsers with UserPublicSquadContainer. The detail also adds moderation counters such as
     * deleted-message and report limits, and the adapter must parse every one of these fields.
     */
    override fun document(): String =
        "mutation JoinPublicSquadWithReturnAndroid(\$publicId: String!) { squadPublicJoin(publicId: \$publicId) { __typename ...UserPublicSquadDetail } }  fragment SquadLightUser on User { publicId name }  fragment SquadAvatar on Squad { avatar { id url gradientStart gradientEnd } }  fragment SquadUser on User { publicId name coins avatar2d createdAt isTroll league { id } rankings { rankingId rankingType ranking { __typename ... on League { id } ... on GameEvent { id } } rank lastRank points } rankingsArchives { rankingId rankingType rank coins assets { trophy diamonds } } periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { small } } } } }  fragment UserPublicSquadContainer on UserPublicSquad { id user { __typename ...SquadUser } status daysInSquad joinedAt notification }  fragment PublicSquad on Squad { __typename publicId name usersCount createdAt isInfluencer isPublic isOfficial isHide influencers theme webviewUrl lastMessageDatetime topRankedUsers: publicUsers(page: 1, nb: 3, order: coinsDesc) { user { __typename ...SquadLightUser } } lastWinner: publicUsers(page: 1, nb: 1, order: coinsArchiveDesc) { user { __typename ...SquadLightUser } } ...SquadAvatar publicUsers { __typename ...UserPublicSquadContainer } me { color joinedAt } }  fragment UserPublicSquadDetail on UserPublicSquad { status joinedAt daysInSquad deletedMessageLimit deletedMessageDays deletedMessageCount deletedMessageReportLimit lastMessagesDeleted { date } squadCategoryId squad { __typename ...PublicSquad } leftAt bannedAt bannedLimitCount notification userReportsCount userReportsLimit }"

    override fun id(): String = "39b81d75786fe778f19864f9fdf960964b416680a64be4873920195d46d687a5"

    override fun name(): String = "JoinPublicSquadWithReturnAndroid"

    /**
     * Prints the variable under its wire name publicId rather than the property name.
     */
    override fun toString(): String = "JoinPublicSquadWithReturnAndroidMutation(publicId=$squadPublicId)"

    data class JoinPublicSquadData(val squadPublicJoin: SquadPublicJoin?) : Operation.Data {
        override fun toString(): String = "Data(squadPublicJoin=$squadPublicJoin)"
    }

    /**
     * Pairs the returned __typename with the UserPublicSquadDetail fragment data.
     */
    data class SquadPublicJoin(
        val __typename: String,
        val userPublicSquadDetail: UserPublicSquadDetail,
    )
}
