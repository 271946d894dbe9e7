/*
 * Reads and writes the bet statistics object UserBrireFenAndroidQuery.UserBrireFen: two required
 * ints, an optional int and an optional KindEnum. toJson emits the four fields in RESPONSE_NAMES
 * order. fromJson collects them into nullable locals in whatever order the listed keys arrive, and
 * checks the required ones only when building the result.
 */
package app.graphql.adapters

import app.graphql.UserBrireFenAndroidQuery
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.input.adapters.KindEnumAdapter2
import app.inputs.KindEnum

@Suppress("NAME_SHADOWING")
object BetsStatsAdapter : Adapter<UserBrireFenAndroidQuery.UserBrireFen> {
    /**
     * Positions 0 to 3 are the branch numbers in fromJson. Reordering this list without
     * renumbering the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("betsLoss", "betsWon", "biggestCoinsVictory", "sport")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserBrireFenAndroidQuery.UserBrireFen) {
        writer.name("betsLoss")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.betsLoss)
        writer.name("betsWon")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.betsWon)
        writer.name("biggestCoinsVictory")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.biggestCoinsVictory)

        writer.name("sport")
        // sport is wrapped in Adapters.nullable to match its nullable property, and fromJson uses
        // the same wrapper.
        Adapters.nullable(KindEnumAdapter2).toJson(writer, customScalarAdapters, value.sport)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserBrireFenAndroidQuery.UserBrireFen {
        var betsLoss: Int? = null
        var betsWon: Int? = null
        var sport: KindEnum? = null
        var biggestCoinsVictory: Int? = null


        // The label names the while loop so the break in the else branch leaves the loop. Any
        // selectName result outside 0 to 3 ends the scan.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> betsLoss = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> betsWon = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> biggestCoinsVictory = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> sport = Adapters.nullable(KindEnumAdapter2).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // betsLoss and betsWon throw NullPointerException if their keys never appeared. sport and
        // biggestCoinsVictory simply stay null.
        return UserBrireFenAndroidQuery.UserBrireFen(
            betsLoss = betsLoss!!,
            betsWon = betsWon!!,
            sport = sport,
            biggestCoinsVictory = biggestCoinsVictory
        )
    }
}
