package app.input.adapters

import app.inputs.StatusEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatusEnumAdapter2 : Adapter<StatusEnum> {
    /**
     * Any raw string not matching a StatusEnum entry becomes UNKNOWN__. A JSON null fails at the
     * !! with a NullPointerException.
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
