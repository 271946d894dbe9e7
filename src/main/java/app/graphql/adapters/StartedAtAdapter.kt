/*
 * Converts a club subscription to and from JSON: a required integer serial and a required
 * startedAt date-time. startedAt is parsed by the LocalDateTime adapter that customScalarAdapters
 * holds for DateTimeScalar.dateTimeScalar, then wrapped in h90.h_2. Writing unwraps it again
 * through raw, so both directions rely on the same registered scalar adapter.
 */
package app.graphql.adapters

import app.graphql.UserForegroundAndroidQuery.ClubSubscription
import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import m9.JsonReader
import m9.JsonWriter
import app.inputs.DateTimeScalar

object StartedAtAdapter: Adapter<ClubSubscription> {
    val RESPONSE_NAMES = listOf("serial", "startedAt")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ClubSubscription
    ) {
        writer.name("serial")
        IntAdapter.toJson(writer, customScalarAdapters, value.serial)
        writer.name("startedAt")
        customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar).toJson(writer, customScalarAdapters, value.startedAt.raw)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ClubSubscription {
        var _serial: Int? = null
        var _startedAt: h90.h_2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _serial = IntAdapter.fromJson(reader, customScalarAdapters)
                // The wrapper is only built inside this branch, so a missing startedAt key leaves
                // _startedAt null, and the !! below throws NullPointerException.
                1 -> _startedAt = h90.h_2(customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar).fromJson(reader, customScalarAdapters))
                else -> break
            }
        }
        return ClubSubscription(
            serial = _serial!!,
            startedAt = _startedAt!!,
        )
    }
}
