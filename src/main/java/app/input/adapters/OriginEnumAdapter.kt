/*
 * Maps OpenState to and from its rawValue string; reading and writing both work here.
 */
package app.input.adapters

import app.inputs.OpenState
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object OriginEnumAdapter : Adapter<OpenState> {
    /**
     * A linear search over OpenState.values(); a string matching no rawValue yields UNKNOWN__
     * instead of an error, while a null token fails at !!.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OpenState = reader.nextString()!!.let { rawValue ->
        OpenState.values().firstOrNull {
            it.rawValue == rawValue
        } ?: OpenState.UNKNOWN__
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OpenState,
    ) {
        writer.value(value.rawValue)
    }
}
