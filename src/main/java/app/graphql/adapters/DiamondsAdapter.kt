/*
 * Converts the UserDiamondsUnlock result of UnlockDiamondsAndroidMutation, an object with one
 * required integer, between JSON and the data class, using the library's integer adapter both
 * ways.
 */
package app.graphql.adapters

import app.graphql.UnlockDiamondsAndroidMutation.UserDiamondsUnlock
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object DiamondsAdapter : Adapter<UserDiamondsUnlock> {
    val RESPONSE_NAMES = listOf(
        "diamonds"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDiamondsUnlock {
        var diamonds: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The loop leaves only on a result other than 0, so a repeated key overwrites the
                // earlier value: {"diamonds":3,"diamonds":7} yields 7.
                0 -> diamonds = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserDiamondsUnlock(diamonds = diamonds!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDiamondsUnlock) {
        writer.name("diamonds")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.diamonds)
    }
}
