/*
 * Converts UserStats to and from JSON with four keys: sport as an enum raw string, betsLoss and
 * betsWon as required ints, and biggestCoinsVictory as a nullable int. fromJson fills locals by
 * the index selectName returns and checks the required ones only when building the result. toJson
 * writes the keys in RESPONSE_NAMES order.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.inputs.KindEnum

object SportStatsAdapter : Adapter2<UserStats> {
    val RESPONSE_NAMES = listOf("sport", "betsLoss", "betsWon", "biggestCoinsVictory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserStats {
        var sport: KindEnum? = null
        var betsLoss: Int? = null
        var betsWon: Int? = null
        var biggestCoinsVictory: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The raw string is compared with each KindEnum rawValue. Any string that no
                // constant carries becomes KindEnum.UNKNOWN__ instead of failing, while a null
                // string throws at the !!.
                0 -> sport = reader.nextString()!!.let { rawValue ->
                    KindEnum.values().find { it.rawValue == rawValue } ?: KindEnum.UNKNOWN__
                }
                1 -> betsLoss = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> betsWon = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> biggestCoinsVictory = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return UserStats(
                sport = sport!!,
                betsLoss = betsLoss!!,
                betsWon = betsWon!!,
                biggestCoinsVictory = biggestCoinsVictory,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserStats) {
        writer.name("sport")
        writer.value(value.sport.rawValue)

        writer.name("betsLoss")
        // The next key name is passed along with each value, and no writer.name call precedes
        // betsWon or biggestCoinsVictory.
        AdapterUtils.writeValue(value.betsLoss, Adapters.IntAdapter, writer, customScalarAdapters, "betsWon")
        AdapterUtils.writeValue(value.betsWon, Adapters.IntAdapter, writer, customScalarAdapters, "biggestCoinsVictory")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.biggestCoinsVictory)
    }

}
