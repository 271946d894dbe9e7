/*
 * Maps Rarity to and from its rawValue string, both for reading and for writing.
 */
package app.input.adapters

import app.inputs.Rarity
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ScalarEnumAdapter : Adapter<Rarity> {
    /**
     * Any string that matches no Rarity rawValue becomes UNKNOWN__ rather than failing; a null
     * token throws at !!.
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
