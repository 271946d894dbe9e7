/*
 * Sends a SquadInput through the UpdateSquadBadgeAndroid mutation and reads back the updated
 * squad's public id and avatar. The whole input is written as one nested object under "item". The
 * reply is decoded by the adapter into Data, whose squadUpdate may be null.
 */
package app.graphql

import app.graphql.adapters.SquadUpdateAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import m9.JsonWriter
import i9.obj
import app.graphql2.SquadAvatar
import app.input.adapters.TeamInputAdapter
import app.inputs.SquadInput

data class UpdateSquadBadgeMutation(
    val item: SquadInput
) : Mutation<UpdateSquadBadgeMutation.Data> {
    override fun id(): String = "9eae1e1294a7ded99f9bb2ae121f24713ad8aa3a87b7d2a41850c36714256c2d"

    override fun name(): String = "UpdateSquadBadgeAndroid"

    override fun document(): String = "mutation UpdateSquadBadgeAndroid(\$item: SquadInput!) { squadUpdate(item: \$item) { __typename publicId ...SquadAvatar } }  fragment SquadAvatar on Squad { avatar { id url gradientStart gradientEnd } }"

    override fun rootField() = rootFieldOf("Mutation")
    override fun adapter(): Adapter<Data> = SquadUpdateAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("item")
        // The input is serialized as an object, as the SquadInput! variable type requires.
        TeamInputAdapter.obj().toJson(writer, customScalarAdapters, item)
    }

    data class Data(
            val squadUpdate: SquadUpdate?
    ) : Mutation.Data
    /**
     * Holds the typename, publicId and the avatar read through the SquadAvatar fragment named in
     * the query text.
     */
    data class SquadUpdate(
            val __typename: String,
            val publicId: String,
            val squadAvatar: SquadAvatar
    )
}
