/*
 * Maps KindEnum to and from its rawValue string, in both directions.
 */
package app.input.adapters

import app.inputs.KindEnum
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object KindEnumAdapter2 : Adapter<KindEnum> {
    /**
     * fromJson scans values() for a matching rawValue and falls back to UNKNOWN__ for any other
     * string; a JSON null fails at !! with NullPointerException.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): KindEnum = reader.nextString()!!.let { rawValue ->
        KindEnum.values().firstOrNull {
            it.rawValue == rawValue
        } ?: KindEnum.UNKNOWN__
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: KindEnum,
    ) {
        writer.value(value.rawValue)
    }
}
