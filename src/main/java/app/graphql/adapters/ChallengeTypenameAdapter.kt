/*
 * Reads a squad-join result made of its __typename plus the fields SquadMemberAdapter2 reads from
 * the same object, with a rewind between the two passes; writing puts __typename first and then
 * the member fields.
 */
package app.graphql.adapters

import app.graphql.JoinPublicSquadMutation
import app.graphql2.SquadMemberAdapter2
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object ChallengeTypenameAdapter : Adapter<JoinPublicSquadMutation.SquadPublicJoin> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinPublicSquadMutation.SquadPublicJoin {
        var typename: String? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Returns to the start of the object so SquadMemberAdapter2 sees all the fields, not only
        // those after __typename.
        reader.rewind()

        val userPublicSquadDetail = SquadMemberAdapter2.fromJson(reader, customScalarAdapters)
        // typename!! runs after the member fields are read, so a missing __typename throws only
        // once that pass has finished.
        return JoinPublicSquadMutation.SquadPublicJoin(
            __typename = typename!!,
            userPublicSquadDetail = userPublicSquadDetail,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinPublicSquadMutation.SquadPublicJoin) {
        StringAdapter.toJson(writer.name("__typename"), customScalarAdapters, value.__typename)
        SquadMemberAdapter2.toJson(writer, customScalarAdapters, value.userPublicSquadDetail)
    }
}
