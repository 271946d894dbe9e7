package app.input.adapters

import app.inputs.OpenState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OriginEnumAdapter : Adapter<OpenState> {
    /**
     * Unrecognised raw strings become OpenState.UNKNOWN__ rather than failing. A JSON null fails
     * at the !! with a NullPointerException.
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
