/*
 * Converts an OnAssetAvatar to and from JSON through three required string fields. fromJson
 * accepts the keys in any order, and toJson always writes id, url and avatarUrl in that order.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import app.graphql2.Gift.OnAssetAvatar

val AvatarAdapter2 = object: Adapter2<OnAssetAvatar> {
    val fieldNames: List<String>
        get() = listOf("id", "url", "avatarUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnAssetAvatar {
        var id: String? = null
        var url: String? = null
        var avatarUrl: String? = null

        while (true) {
            // Branch numbers are positions in fieldNames, and any other result from selectName
            // ends the loop.
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatarUrl = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A field that was never read stays null and its !! throws, so an object lacking
        // avatarUrl, for example, fails here instead of yielding a partial value.
        return OnAssetAvatar(
            id = id!!,
            url = url!!,
            avatarUrl = avatarUrl!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnAssetAvatar) {
        writer.name("id").let { Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id) }
        writer.name("url").let { Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url) }
        writer.name("avatarUrl").let { Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl) }
    }
}
