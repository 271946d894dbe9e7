/*
 * Reads and writes the current user's diamond count and the two weekly diamond-day counts, all
 * three of them required integers.
 */
package app.graphql.adapters

import app.graphql.UserDiamondsQuery.UserMe
import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import m9.JsonReader
import m9.JsonWriter

object DiamondsAdapter2 : Adapter<UserMe> {

    val RESPONSE_NAMES = listOf("diamonds", "weekDiamondDays", "weekDiamondDaysUnlocked")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserMe {
        var diamonds: Int? = null
        var weekDiamondDays: Int? = null
        var weekDiamondDaysUnlocked: Int? = null


        // Each name index fills its own variable, whatever order the keys arrive in; a result
        // other than 0, 1 or 2 breaks out of the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> diamonds = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> weekDiamondDays = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> weekDiamondDaysUnlocked = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! checks run only after reading stops, so a response missing any of the three
        // fields throws a NullPointerException here rather than during parsing.
        return UserMe(
            diamonds = diamonds!!,
            weekDiamondDays = weekDiamondDays!!,
            weekDiamondDaysUnlocked = weekDiamondDaysUnlocked!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserMe) {
        IntAdapter.toJson(writer.name("diamonds"), customScalarAdapters, value.diamonds)
        IntAdapter.toJson(writer.name("weekDiamondDays"), customScalarAdapters, value.weekDiamondDays)
        IntAdapter.toJson(writer.name("weekDiamondDaysUnlocked"), customScalarAdapters, value.weekDiamondDaysUnlocked)
    }

}
