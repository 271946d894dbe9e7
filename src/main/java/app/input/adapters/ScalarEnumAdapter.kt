package app.input.adapters

import app.inputs.Rarity
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarEnumAdapter : Adapter<Rarity> {
    /**
     * Unrecognised raw strings map to UNKNOWN__ instead of failing. A JSON null still fails at the
     * !! with a NullPointerException.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Rarity = reader.nextString()!!.let { rawValue ->
        Rarity.values().firstOrNull {
            it.rawValue == rawValue
        } ?: Rarity.UNKNOWN__
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Rarity,
    ) {
        writer.value(value.rawValue)
    }
}
