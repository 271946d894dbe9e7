/*
 * Maps SquadAvatarsAndroidQuery.SquadAvatar to and from JSON as two required strings, id then url.
 * fromJson fills each field by its index in RESPONSE_NAMES and stops at the first result that is
 * neither 0 nor 1.
 */
package app.graphql.adapters

import app.graphql.SquadAvatarsAndroidQuery
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters

@Suppress("NAME_SHADOWING")
object IdUrlAdapter : Adapter<SquadAvatarsAndroidQuery.SquadAvatar> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SquadAvatarsAndroidQuery.SquadAvatar,
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }


    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadAvatarsAndroidQuery.SquadAvatar {
        var id: String? = null
        var url: String? = null


        // The two listed keys may come in either order. A repeated key overwrites the earlier
        // value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: a response missing id or url throws NullPointerException here
        // instead of producing a partial avatar.
        return SquadAvatarsAndroidQuery.SquadAvatar(
            id = id!!,
            url = url!!
        )
    }
}
