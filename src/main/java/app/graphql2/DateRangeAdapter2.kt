package app.graphql2

import com.apollographql.apollo3.api.Adapter as Adapter2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.inputs.DateTimeScalar
import datetime.Timestamp

object DateRangeAdapter2 : Adapter2<PeriodCompetitionDivision.Period2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PeriodCompetitionDivision.Period2 {
        var endDate: Timestamp? = null
        var startDate: Timestamp? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both dates go through the adapter registered for DateTimeScalar.dateTimeScalar,
                // which is looked up on every call. That lookup is what turns the JSON value into
                // a Timestamp.
                0 -> endDate = customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).fromJson(reader, customScalarAdapters)
                1 -> startDate = customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both dates are required, and `!!` throws if either is absent. Nothing here compares the
        // two dates.
        return PeriodCompetitionDivision.Period2(
                endDate = endDate!!,
                startDate = startDate!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PeriodCompetitionDivision.Period2) {
        writer.name("endDate")
        customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).toJson(writer, customScalarAdapters, value.endDate)
        writer.name("startDate")
        customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).toJson(writer, customScalarAdapters, value.startDate)
    }
    /**
     * endDate comes first, so index 0 is endDate.
     */
    val RESPONSE_NAMES = listOf("endDate", "startDate")
}
