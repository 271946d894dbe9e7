/*
 * Maps a friend ranking's assets to and from JSON, where trophy is an optional ScalarEnum and
 * diamonds is a required integer.
 */
package app.graphql2

import app.inputs.ScalarEnum
import app.input.adapters.ScalarEnumAdapter2
import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import i9.nullable
import m9.JsonReader
import m9.JsonWriter

object TrophyDiamondsAdapter : Adapter<FriendRankingAssets> {
    val RESPONSE_NAMES = listOf("trophy", "diamonds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendRankingAssets {
        var trophy: ScalarEnum? = null
        var diamonds: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() wraps ScalarEnumAdapter2 so that a JSON null yields null, and if the
                // trophy name never appears, trophy likewise stays null.
                0 -> trophy = ScalarEnumAdapter2.nullable().fromJson(reader, customScalarAdapters)
                1 -> diamonds = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are positional, trophy then diamonds, and only diamonds is checked with !!.
        return FriendRankingAssets(trophy, diamonds!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendRankingAssets) {
        writer.name("trophy")
        // The trophy name is written even when its value is null.
        ScalarEnumAdapter2.nullable().toJson(writer, customScalarAdapters, value.trophy)
        writer.name("diamonds")
        IntAdapter.toJson(writer, customScalarAdapters, value.diamonds)
    }
}
