/*
 * Converts an object with endDate and startDate keys into UserPeriodCompetitionLeague.Period and
 * back. Both dates go through the DateTimeScalar adapter registered in customScalarAdapters.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.CustomScalarAdapters
import app.inputs.DateTimeScalar
import m9.JsonReader
import m9.JsonWriter

object DateRangeAdapter : Adapter2<UserPeriodCompetitionLeague.Period> {
    /**
     * The index from selectName picks the branch: 0 is endDate and 1 is startDate.
     */
    private val RESPONSE_NAMES = listOf("endDate", "startDate")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserPeriodCompetitionLeague.Period {
        var end: Timestamp? = null
        var start: Timestamp? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The Timestamp parser is looked up in customScalarAdapters on each read, so
                // parsing fails if no adapter is registered for DateTimeScalar.type.
                0 -> end = customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.type)
                    .fromJson(reader, customScalarAdapters)

                1 -> start = customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.type)
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // UserPeriodCompetitionLeague.Period takes end first, then start. A missing endDate or startDate throws
        // NullPointerException.
        return UserPeriodCompetitionLeague.Period(
            h90.h_2(end!!), h90.h_2(start!!)
        )
    }

    /**
     * Writes endDate before startDate. Each date is written from its raw value through the same
     * DateTimeScalar adapter that reads it.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserPeriodCompetitionLeague.Period,
    ) {
        writer.name("endDate")
        customScalarAdapters.adapterFor(DateTimeScalar.type)
            .toJson(writer, customScalarAdapters, value.endDate.raw)
        writer.name("startDate")
        customScalarAdapters.adapterFor(DateTimeScalar.type)
            .toJson(writer, customScalarAdapters, value.startDate.raw)
    }

}
