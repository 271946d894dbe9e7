/*
 * Reads and writes the single small field of an image logo, between JSON and UserInfo.Logo.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SmallImageFragImpl_ResponseAdapter : Adapter<UserInfo.Logo> {
    val fieldNames: List<String> = listOf(
            "small"
    )

    /**
     * Writes only the name and value; the caller opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfo.Logo) {
        val obj = value
        writer.name("small")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, obj.small)
    }

    /**
     * The loop stops at the first name other than small. If small is absent or null, the Logo is
     * built with small as null rather than failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo.Logo {
        var small: String? = null

        var _small: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> _small = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        small = _small
        return UserInfo.Logo(
                small
        )
    }
}
