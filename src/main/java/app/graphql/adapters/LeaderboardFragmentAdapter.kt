/*
 * Reads and writes BetUpdate objects that combine a __typename string with a regionGameBet part
 * handled by BetOddsAdapter. In both directions the two parts share one object: __typename is
 * handled first, then BetOddsAdapter works on the same reader or writer.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.UpdateBetMutation.BetUpdate
import app.graphql2.BetOddsAdapter
import m9.JsonReader
import m9.JsonWriter

object LeaderboardFragmentAdapter : Adapter<BetUpdate> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BetUpdate {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // Rewinding returns the reader to the start of the object, so BetOddsAdapter.read sees
        // every field and not only those after __typename.
        reader.rewind()
        val betOdds = BetOddsAdapter.read(reader, customScalarAdapters)
        return BetUpdate(
            typename!!,
                betOdds
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BetUpdate) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        BetOddsAdapter.write(writer, customScalarAdapters, value.regionGameBet)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
