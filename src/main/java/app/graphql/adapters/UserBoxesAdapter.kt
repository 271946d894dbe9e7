/*
 * Converts UserBoxesQuery.Data, whose userBoxes list may itself be null and may also contain null
 * entries. Each non-null entry goes through TransactionAdapter.
 */
package app.graphql.adapters

import app.graphql.UserBoxesQuery
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters

@Suppress("NAME_SHADOWING")
object UserBoxesAdapter : Adapter<UserBoxesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userBoxes")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserBoxesQuery.Data) {
        writer.name("userBoxes")
        // The wrappers read from the outside in: nullable list, list, nullable element, object.
        // fromJson builds the same chain, so a change to one must be mirrored in the other.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TransactionAdapter, false)))).toJson(writer, customScalarAdapters, value.userBoxes)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserBoxesQuery.Data {
        var userBoxes: List<UserBoxesQuery.UserBox?>? = null


        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userBoxes = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TransactionAdapter, false)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! here: a missing userBoxes key leaves the field null instead of throwing.
        return UserBoxesQuery.Data(
            userBoxes = userBoxes
        )
    }
}
