/*
 * Describes a GraphQL mutation that sends a list of string ids to saveAvatar2dUser and reads back
 * a single string result. The ids are always serialized, since the document declares them
 * required.
 */
package app.graphql

import app.graphql.adapters.SaveAvatar2dUserAdapter as SaveAvatar2dUserAndroidMutation_ResponseAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import m9.JsonWriter

data class SaveAvatar2dUserAndroidMutation(
    val ids: List<String>
) : Mutation<SaveAvatar2dUserAndroidMutation.Data> {
    override fun id(): String = "e5e4f4bb44c8ac1eb16511bb72a4d292aa400942c7710739028634af6e9e0b98"

    override fun name(): String = "SaveAvatar2dUserAndroid"

    override fun document(): String =
        "mutation SaveAvatar2dUserAndroid(${'$'}ids: [String!]!) { saveAvatar2dUser(ids: ${'$'}ids) }"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The declared type is [String!]!, so the list is written unconditionally. An empty list
        // is sent as [].
        writer.name("ids")
        Adapters.list(Adapters.StringAdapter).toJson(writer, customScalarAdapters, ids)
    }

    override fun adapter(): Adapter<Data> = Adapters.obj(SaveAvatar2dUserAndroidMutation_ResponseAdapter, false)

    /**
     * The mutation's only result is a non-null string.
     */
    data class Data(
        val saveAvatar2dUser: String
    ) : Operation.Data
}
