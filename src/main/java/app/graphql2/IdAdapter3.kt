/*
 * Reads and writes UserInfo.League, whose only field is a required id string. fromJson loops until
 * selectName returns anything but 0, then builds the result.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object IdAdapter3 : Adapter<UserInfo.League> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo.League {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no id was read, id!! throws NullPointerException instead of returning a League.
        return UserInfo.League(
            id = id!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfo.League) {
        val (id) = value
        writer.W("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

}
