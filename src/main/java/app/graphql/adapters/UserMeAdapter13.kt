/*
 * Reads and writes the query data holding an optional userMe object, parsed by
 * TypenameNodeAdapter2 wrapped with obj(true) and nullable().
 */
package app.graphql.adapters

import app.graphql.UserMeQuery.Data
import app.graphql.UserMeQuery.UserMe
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.nullable
import i9.obj

object UserMeAdapter13 : Adapter<Data> {

    val RESPONSE_NAMES = listOf("userMe")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var userMe: UserMe? = null

        // If userMe never appears, the loop breaks and Data carries null; no !! check is made.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userMe = TypenameNodeAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Data(
            userMe = userMe,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        // This uses obj(true) where the other adapters here use obj(false), and fromJson and
        // toJson share the same chain, so change both together.
        TypenameNodeAdapter2.obj(true).nullable().toJson(writer.name("userMe"), customScalarAdapters, value.userMe)
    }

}
