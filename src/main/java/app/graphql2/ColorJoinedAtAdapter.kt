/*
 * Converts the color and joinedAt pair between JSON and Squad.Me. fromJson matches each key of the
 * current object against fieldNames and reads its value, and toJson writes both keys back in the
 * same order. Neither method opens or closes the surrounding JSON object.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.inputs.DateTimeScalar
import org.threeten.bp.LocalDateTime as DateTime

object ColorJoinedAtAdapter : Adapter2<Squad.Me> {
    val fieldNames = listOf("color", "joinedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Squad.Me {
        var color: String? = null
        var joinedAt: DateTime? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> color = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // The date-time text is parsed by whatever adapter customScalarAdapters holds for
                // DateTimeScalar.dateTimeScalar, so its format is set by that registration.
                1 -> joinedAt = customScalarAdapters.adapterFor<DateTime>(DateTimeScalar.dateTimeScalar).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both keys are required: a missing one leaves its local null and !! throws. After these
        // checks the locals are smart-cast to non-null for the constructor.
        color!!
        joinedAt!!

        return Squad.Me(
            color = color,
            joinedAt = joinedAt
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Squad.Me) {
        writer.name("color")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("joinedAt")
        customScalarAdapters.adapterFor<DateTime>(DateTimeScalar.dateTimeScalar).toJson(writer, customScalarAdapters, value.joinedAt)
    }
}
