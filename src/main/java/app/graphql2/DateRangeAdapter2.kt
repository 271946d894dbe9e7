/*
 * Reads and writes the endDate/startDate pair of a PeriodCompetitionDivision.Period, converting
 * both through the Timestamp adapter registered in customScalarAdapters under
 * DateTimeScalar.dateTimeScalar, so the text form of a date is decided by that registered adapter
 * rather than here.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.inputs.DateTimeScalar
import scalars.Timestamp

object DateRangeAdapter2 : Adapter2<PeriodCompetitionDivision.Period> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PeriodCompetitionDivision.Period {
        var endDate: Timestamp? = null
        var startDate: Timestamp? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The adapter is looked up for each field rather than cached, so it always
                // reflects the customScalarAdapters passed to this call.
                0 -> endDate = customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).fromJson(reader, customScalarAdapters)
                1 -> startDate = customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both dates are required; a missing one makes its !! throw NullPointerException.
        return PeriodCompetitionDivision.Period(
                endDate = endDate!!,
                startDate = startDate!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PeriodCompetitionDivision.Period) {
        writer.name("endDate")
        customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).toJson(writer, customScalarAdapters, value.endDate)
        writer.name("startDate")
        customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).toJson(writer, customScalarAdapters, value.startDate)
    }
    val RESPONSE_NAMES = listOf("endDate", "startDate")
}
