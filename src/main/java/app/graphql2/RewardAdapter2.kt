/*
 * Converts SquadUser.Assets to and from a JSON object with an optional trophy, read through
 * ScalarEnumAdapter2 made nullable, and a required integer diamonds count. Keys may arrive in any
 * order, but toJson always writes trophy first and then diamonds.
 */
package app.graphql2

import app.input.adapters.ScalarEnumAdapter2
import app.inputs.Trophy
import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import i9.nullable
import m9.JsonReader
import m9.JsonWriter

object RewardAdapter2 : Adapter<SquadUser.Assets> {
    val RESPONSE_NAMES = listOf("trophy", "diamonds")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadUser.Assets) {
        writer.name("trophy")
        ScalarEnumAdapter2.nullable().toJson(writer, customScalarAdapters, value.trophy)
        writer.name("diamonds")
        IntAdapter.toJson(writer, customScalarAdapters, value.diamonds)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadUser.Assets {
        var trophy: Trophy? = null
        var diamonds: Int? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> trophy = ScalarEnumAdapter2.nullable().fromJson(reader, customScalarAdapters)
                1 -> diamonds = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing diamonds key makes !! throw NullPointerException, while a missing trophy
        // simply stays null.
        return SquadUser.Assets(
            trophy = trophy,
            diamonds = diamonds!!
        )
    }

}
