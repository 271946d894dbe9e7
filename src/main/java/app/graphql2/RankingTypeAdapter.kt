package app.graphql2

import app.inputs.RankingType
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/** Reads and writes RankingType by its rawValue; unknown strings become UNKNOWN__. */
object RankingTypeAdapter : Adapter<RankingType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankingType =
        RankingType.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankingType) {
        writer.value(value.rawValue)
    }
}
