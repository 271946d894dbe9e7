package app.graphql2

import com.apollographql.apollo3.api.Adapter as Adapter2
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.inputs.DateTimeScalar
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both dates go through the DateTimeScalar custom adapter, so adapterFor needs one registered for
 * that type.
 */
object DateRangeAdapter : Adapter2<Period2> {
    private val RESPONSE_NAMES = listOf("endDate", "startDate")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Period2 {
        var end: Timestamp? = null
        var start: Timestamp? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> end = customScalarAdapters.adapterFor(DateTimeScalar.type)
                    .fromJson(reader, customScalarAdapters)

                1 -> start = customScalarAdapters.adapterFor(DateTimeScalar.type)
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Period2 takes end first, then start. A missing endDate or startDate throws
        // NullPointerException.
        return Period2(
            end!!, start!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Period2,
    ) {
        // Writes endDate before startDate, the same order as RESPONSE_NAMES.
        writer.name("endDate")
        customScalarAdapters.adapterFor(DateTimeScalar.type)
            .toJson(writer, customScalarAdapters, value.endDate)
        writer.name("startDate")
        customScalarAdapters.adapterFor(DateTimeScalar.type)
            .toJson(writer, customScalarAdapters, value.startDate)
    }

}
