/*
 * Describes a GraphQL mutation that creates a squad from a name and an avatar id, and reads back
 * the created squad. serializeVariables writes the two variables under the names the document
 * declares. document() supplies the operation text with all its fragments. adapter() wraps
 * SquadCreateMutationAdapter to parse the reply into CreateSquadData, whose SquadCreate holds the
 * Squad fragment data.
 */
package app.graphql

import app.graphql.adapters.SquadCreateMutationAdapter
import app.graphql2.Squad
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import m9.JsonWriter

data class CreateSquadMutation(val name: String, val avatarId: String) : Mutation<CreateSquadMutation.CreateSquadData> {
    /**
     * Writes only name/value pairs and never opens or closes an object, so the caller must supply
     * the enclosing JSON object. Each name must match a $variable in document().
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, name)

        // avatarId is declared ID! in the document but is written through StringAdapter, since
        // GraphQL ID values travel as JSON strings.
        writer.name("avatarId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, avatarId)
    }

    override fun adapter(): Adapter<CreateSquadData> =
        Adapters.obj(
            SquadCreateMutationAdapter,
            false
        )

    /**
     * The squadCreate selection goes through the Squad fragment, which pulls in SquadLightUser,
     * SquadAvatar, SquadUserContainer and SquadUser. Changing any field here needs a matching
     * change in the adapter that reads it.
     */
    override fun document(): String =
        "mutation CreateSquadAndroid(\$name: String!, \$avatarId: ID!) { squadCreate(name: \$name, avatarId: \$avatarId) { __typename ...Squad } }  fragment SquadLightUser on User { publicId name }  fragment SquadAvatar on Squad { avatar { id url gradientStart gradientEnd } }  fragment SquadUser on User { publicId name coins avatar2d createdAt isTroll league { id } rankings { rankingId rankingType ranking { __typename ... on League { id } ... on GameEvent { id } } rank lastRank points } rankingsArchives { rankingId rankingType rank coins assets { trophy diamonds } } periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { small } } } } }  fragment SquadUserContainer on UserSquad { color joinedAt isInfluencer user { __typename ...SquadUser } }  fragment Squad on Squad { __typename publicId name usersCount createdAt isInfluencer isPublic isOfficial isHide influencers webviewUrl theme lastMessageDatetime topRankedUsers: users(page: 1, nb: 3, order: coinsDesc) { user { __typename ...SquadLightUser } } lastWinner: users(page: 1, nb: 1, order: coinsArchiveDesc) { user { __typename ...SquadLightUser } } ...SquadAvatar users { __typename ...SquadUserContainer } owner { publicId } me { color joinedAt } }"

    /**
     * A constant paired with this operation; it does not change when document() is edited.
     */
    override fun id(): String = "2f8789684af9c859de4aeadab21f9c930c7c014685b918d942c026801656daed"

    override fun name(): String = "CreateSquadAndroid"

    override fun toString(): String = "CreateSquadAndroidMutation(name=$name, avatarId=$avatarId)"

    /**
     * squadCreate is nullable, so callers must handle a reply that carries no created squad.
     */
    data class CreateSquadData(val squadCreate: SquadCreate?) : Operation.Data {
        override fun toString(): String = "Data(squadCreate=$squadCreate)"
    }

    /**
     * Pairs the returned __typename with the Squad fragment data, mirroring the "{ __typename
     * ...Squad }" selection.
     */
    data class SquadCreate(
        val __typename: String,
        val squad: Squad,
    )
}
