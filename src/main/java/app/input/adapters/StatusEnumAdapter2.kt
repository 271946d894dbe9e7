/*
 * Maps StatusEnum to and from its rawValue string, both for reading and for writing.
 */
package app.input.adapters

import app.inputs.StatusEnum
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object StatusEnumAdapter2 : Adapter<StatusEnum> {
    /**
     * Searches StatusEnum.values() for an equal rawValue; unmatched strings map to UNKNOWN__, and
     * a null token throws NullPointerException at !!.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): StatusEnum = reader.nextString()!!.let { rawValue ->
        StatusEnum.values().firstOrNull {
            it.rawValue == rawValue
        } ?: StatusEnum.UNKNOWN__
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatusEnum,
    ) {
        writer.value(value.rawValue)
    }
}
