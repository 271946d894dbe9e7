/*
 * Reads and writes the query data holding one required userAvatar2d object, parsed by
 * SelectedItemsAdapter2 wrapped with obj(false).
 */
package app.graphql.adapters

import app.graphql.UserAvatar2dQuery.Data
import app.graphql.UserAvatar2dQuery.UserAvatar2d as UserQuery2d
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.obj

object UserAvatar2dAdapter2 : Adapter<Data> {

    val RESPONSE_NAMES = listOf("userAvatar2d")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var userAvatar2d: UserQuery2d? = null

        // Reading stops at the first result other than 0; without a matching key, userAvatar2d
        // stays null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userAvatar2d = SelectedItemsAdapter2.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! makes the field required: a response without userAvatar2d throws here instead of
        // yielding an empty Data.
        return Data(
            userAvatar2d = userAvatar2d!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("userAvatar2d")
        SelectedItemsAdapter2.obj(false).toJson(writer, customScalarAdapters, value.userAvatar2d)
    }

}
