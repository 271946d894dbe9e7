/*
 * Converts VotesInteraction's FeedAuthorNews branch to and from JSON, reading name and icon in
 * either order and writing name first.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

/** `... on FeedAuthorNews { name icon }` of VotesInteraction: both fields are required. */
object NameIconAdapter : Adapter<VotesInteraction.OnFeedAuthorNews> {
    val RESPONSE_NAMES = listOf("name", "icon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VotesInteraction.OnFeedAuthorNews {
        var name: String? = null
        var icon: String? = null
        while (true) {
            // Index 0 is name and 1 is icon; any other result ends the object.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field may be missing: a name or icon that was never set throws
        // NullPointerException at !!.
        return VotesInteraction.OnFeedAuthorNews(name = name!!, icon = icon!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VotesInteraction.OnFeedAuthorNews) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("icon")
        StringAdapter.toJson(writer, customScalarAdapters, value.icon)
    }
}
