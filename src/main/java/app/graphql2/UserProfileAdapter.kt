/*
 * Converts SquadUserContainer to and from JSON, with all four keys required. joinedAt goes through
 * the custom scalar adapter registered for DateTimeScalar.dateTimeScalar, and user is delegated to
 * ThreadWrapperAdapter. fromJson fills locals by selectName index, then checks them together when
 * building the result. toJson writes the keys in RESPONSE_NAMES order.
 */
package app.graphql2

import app.graphql.adapters.AdapterWriter
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import scalars.Timestamp
import app.inputs.DateTimeScalar

object UserProfileAdapter : Adapter2<SquadUserContainer> {
    val RESPONSE_NAMES = listOf("color", "joinedAt", "isInfluencer", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadUserContainer {
        var color: String? = null
        var joinedAt: Timestamp? = null
        var isInfluencer: Boolean? = null
        var user: SquadUserContainer.User? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> color = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // The Timestamp adapter is looked up in customScalarAdapters on every read, so
                // parsing depends on what the caller registered for that scalar.
                1 -> joinedAt = customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).fromJson(reader, customScalarAdapters)
                2 -> isInfluencer = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                // The cast throws a ClassCastException if ThreadWrapperAdapter yields anything
                // other than a SquadUserContainer.User.
                3 -> user = Adapters.adapterOf(ThreadWrapperAdapter, true).fromJson(reader, customScalarAdapters) as SquadUserContainer.User
                else -> break@loop
            }
        }
        return SquadUserContainer(
                color = color!!,
                joinedAt = h90.h_2(joinedAt!!),
                isInfluencer = isInfluencer!!,
                user = user!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadUserContainer) {
        writer.name("color")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.color)

        writer.name("joinedAt")
        customScalarAdapters.adapterFor<Timestamp>(DateTimeScalar.dateTimeScalar).toJson(writer, customScalarAdapters, value.joinedAt.raw)

        writer.name("isInfluencer")
        // "user" is passed as the next key name with the isInfluencer value, and no writer.name
        // call precedes the user object.
        AdapterWriter.writeValue(value.isInfluencer, Adapters.BooleanAdapter, writer, customScalarAdapters, "user")
        Adapters.adapterOf(ThreadWrapperAdapter, true).toJson(writer, customScalarAdapters, value.user)

    }

}
