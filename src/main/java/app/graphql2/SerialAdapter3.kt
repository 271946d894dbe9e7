/*
 * Reads and writes UserInfo.ClubSubscription, made of an integer serial and a LocalDateTime
 * startedAt. The date goes through customScalarAdapters.f with DateTimeScalar.dateTimeScalar
 * rather than through a fixed adapter.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.UserInfo.ClubSubscription

object SerialAdapter3: Adapter<ClubSubscription> {
    /**
     * Indexes 0 and 1 in the when below follow this order, so serial maps to 0 and startedAt maps
     * to 1.
     */
    val RESPONSE_NAMES = listOf("serial", "startedAt")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ClubSubscription {
        var serial: Int? = null
        var startedAt: org.threeten.bp.LocalDateTime? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> serial = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> startedAt = customScalarAdapters.f<org.threeten.bp.LocalDateTime>(app.inputs.DateTimeScalar.dateTimeScalar).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so a missing serial or startedAt throws NullPointerException
        // at its !!.
        return ClubSubscription(
            serial = serial!!,
            startedAt = startedAt!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ClubSubscription
    ) {
        // Fields are written serial first and then startedAt, whatever order they were read in.
        writer.name("serial")
        IntAdapter.toJson(writer, customScalarAdapters, value.serial)
        writer.name("startedAt")
        customScalarAdapters.f<org.threeten.bp.LocalDateTime>(app.inputs.DateTimeScalar.dateTimeScalar).a(writer, customScalarAdapters, value.startedAt)
    }
}
