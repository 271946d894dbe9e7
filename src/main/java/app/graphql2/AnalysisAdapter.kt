/*
 * Converts between a JSON object with keys analysisUrl and additionalTime and RegionGame.Game.
 * Keys are read in any order and written in a fixed order.
 */
package app.graphql2

import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.booleanAdapter
import i9.d_2.nullableStringAdapter

object AnalysisAdapter : Adapter2<RegionGame.Game> {
    /**
     * Order matters here: selectName reports a key by its position in this list, so index 0 is
     * analysisUrl and index 1 is additionalTime.
     */
    val fieldNames = listOf("analysisUrl", "additionalTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegionGame.Game {
        var analysisUrl: String? = null
        var additionalTime: Boolean? = null

        loop@while(true) {
            when(reader.selectName(fieldNames)) {
                0 -> analysisUrl = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> additionalTime = booleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // additionalTime is required, so if its key never appeared the !! throws
        // NullPointerException. A missing analysisUrl just stays null.
        return RegionGame.Game(
            analysisUrl = analysisUrl,
            additionalTime = additionalTime!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegionGame.Game) {
        writer.name("analysisUrl")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.analysisUrl)
        writer.name("additionalTime")
        booleanAdapter.toJson(writer, customScalarAdapters, value.additionalTime)
    }
}
