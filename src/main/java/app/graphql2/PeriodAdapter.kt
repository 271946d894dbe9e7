/*
 * Converts a referrer period object, made of two integers plus begin and end timestamps, to and
 * from User.ReferrerPeriod. The timestamps go through whatever adapter customScalarAdapters has
 * registered for DateTimeScalar.dateTimeScalar.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils.writeValueAndName
import app.inputs.DateTimeScalar
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.intAdapter

object PeriodAdapter : Adapter2<User.ReferrerPeriod> {
    /**
     * A name's position in this list is the index selectName returns, so 0 to 3 map to id, weight,
     * periodBegin and periodEnd.
     */
    val fieldNames = listOf("id", "weight", "periodBegin", "periodEnd")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User.ReferrerPeriod {
        var id: Int? = null
        var weight: Int? = null
        var periodBegin: Timestamp? = null
        var periodEnd: Timestamp? = null

        loop@while(true) {
            when(reader.selectName(fieldNames)) {
                0 -> id = intAdapter.fromJson(reader, customScalarAdapters)
                1 -> weight = intAdapter.fromJson(reader, customScalarAdapters)
                2 -> periodBegin = customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).fromJson(reader, customScalarAdapters)
                3 -> periodEnd = customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // All four fields are required, so any key missing from the input makes its !! throw
        // NullPointerException.
        return User.ReferrerPeriod(
            id = id!!,
            weight = weight!!,
            periodBegin = periodBegin!!,
            periodEnd = periodEnd!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User.ReferrerPeriod) {
        writer.name("id")
        // Neither the weight key nor the periodBegin key gets its own writer.name call. Each is
        // passed as the last argument of writeValueAndName, right after the preceding value.
        intAdapter.writeValueAndName(value.id, writer, customScalarAdapters, "weight")
        intAdapter.writeValueAndName(value.weight, writer, customScalarAdapters, "periodBegin")
        customScalarAdapters.adapterFor(DateTimeScalar.dateTimeScalar).toJson(writer, customScalarAdapters, value.periodBegin)
        writer.name("periodEnd")
        customScalarAdapters.adapterFor(DateTimeScalar.dateTimeScalar).toJson(writer, customScalarAdapters, value.periodEnd)
    }
}
