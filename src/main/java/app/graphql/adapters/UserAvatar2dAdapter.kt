/*
 * Maps FetchUserAvatarItems query data, whose single required userAvatar2d field is read and
 * written through SelectedItemsAdapter wrapped by Adapters.c with false.
 */
package app.graphql.adapters

import app.graphql.FetchUserAvatarItemsQuery.Data
import app.graphql.FetchUserAvatarItemsQuery.UserAvatar2d
import java.io.IOException
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserAvatar2dAdapter : Adapter<Data> {
    private val RESPONSE_NAMES =
        listOf("userAvatar2d")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var userAvatar2d: UserAvatar2d? = null
        while (true) {
            // The read uses only the Adapters.c wrapper, and toJson below must use the same single
            // wrapper so the output reads back.
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> userAvatar2d = Adapters.c(
                    SelectedItemsAdapter, false
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Data is built positionally from userAvatar2d!!, so a response without userAvatar2d
        // throws NullPointerException instead of returning Data.
        return Data(
            userAvatar2d!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.W("userAvatar2d")
        Adapters.c(
            SelectedItemsAdapter, false
        ).toJson(writer, customScalarAdapters, value.userAvatar2d)
    }
}
