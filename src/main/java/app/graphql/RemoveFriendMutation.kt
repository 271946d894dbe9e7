/*
 * Builds the RemoveFriendAndroid mutation for one required id. It always writes that id as the
 * only variable, and its adapter decodes the nullable userUnfriend string into Data.
 */
package app.graphql

import app.graphql.adapters.UserUnfriendAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.StringAdapter
import m9.JsonWriter
import i9.obj

data class RemoveFriendMutation(
    val id: String
) : Mutation<RemoveFriendMutation.Data> {
    override fun id(): String = "fe02437a8861e660184a5bd859ace6b3cae7cfa5cb34ac16a16b8c6f67076c14"

    override fun name(): String = "RemoveFriendAndroid"

    override fun document(): String = "mutation RemoveFriendAndroid(\$id: String!) { userUnfriend(id: \$id) }"

    override fun rootField() = rootFieldOf("Mutation")
    override fun adapter(): Adapter<Data> = UserUnfriendAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        // A non-null adapter matches the String! type declared for $id in the query text.
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    data class Data(
        val userUnfriend: String?
    ) : Mutation.Data
}
