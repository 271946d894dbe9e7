/*
 * Converts the JSON object for a Ranking.OnLeaderboard to and from the model. fromJson and toJson
 * only forward to readFrom and writeTo, which hold the field logic and are public so it can be
 * called directly. Fields are matched by their position in RESPONSE_NAMES, and writeTo emits them
 * in that same order.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object AssetSummaryAdapter : Adapter2<Ranking.OnLeaderboard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ranking.OnLeaderboard =
            readFrom(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ranking.OnLeaderboard) {
        writeTo(writer, customScalarAdapters, value)
    }

    fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ranking.OnLeaderboard {
        var id: String? = null
        var name: String? = null
        var assetIconSmall: String? = null
        // Each selectName result is an index into RESPONSE_NAMES, so "name" lands in branch 1; any
        // other result ends the loop and leaves unseen fields null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> assetIconSmall = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id and name are required: if either never appeared, its !! throws NullPointerException,
        // while assetIconSmall may stay null.
        return Ranking.OnLeaderboard(
                id = id!!,
                name = name!!,
                assetIconSmall = assetIconSmall
        )
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ranking.OnLeaderboard) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("assetIconSmall")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.assetIconSmall)
    }
    val RESPONSE_NAMES = listOf("id", "name", "assetIconSmall")
}
