/*
 * Reads and writes the data of LeaveSquadAndroidMutation, a single required boolean named
 * "squadLeave". fromJson loops over field names, and toJson writes the name and then the value.
 */
package app.graphql.adapters

import app.graphql.LeaveSquadAndroidMutation
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SquadLeaveAdapter : Adapter2<LeaveSquadAndroidMutation.Data> {
    private val RESPONSE_NAMES = listOf("squadLeave")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaveSquadAndroidMutation.Data {
        // Starting at null lets the !! below tell a missing "squadLeave" from a false that was
        // read. A missing field makes it throw a NullPointerException.
        var squadLeave: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> squadLeave = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        return LeaveSquadAndroidMutation.Data(
            squadLeave = squadLeave!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaveSquadAndroidMutation.Data) {
        writer.name("squadLeave")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.squadLeave)
    }
}
