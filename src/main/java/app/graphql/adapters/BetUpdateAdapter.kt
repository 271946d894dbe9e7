/*
 * Converts the data of UpdateBetMutation to and from JSON. fromJson reads its single "betUpdate"
 * field through LeaderboardFragmentAdapter, imported here as BetUpdateItemAdapter, and toJson
 * writes it back through the same adapter.
 */
package app.graphql.adapters

import app.graphql.UpdateBetMutation
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql.adapters.LeaderboardFragmentAdapter as BetUpdateItemAdapter

object BetUpdateAdapter : Adapter2<UpdateBetMutation.Data> {
    private val RESPONSE_NAMES = listOf("betUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBetMutation.Data {
        var betUpdate: UpdateBetMutation.BetUpdate? = null
        while (true) {
            // Only index 0, "betUpdate", is handled, and any other result from selectName ends the
            // loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // toJson builds the same objectAdapter(BetUpdateItemAdapter, true), so the nested
                // object has one shape whether it is read or written.
                0 -> betUpdate = Adapters.objectAdapter(BetUpdateItemAdapter, true).fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // betUpdate is required: if the loop never set it, the !! throws a NullPointerException.
        return UpdateBetMutation.Data(
            betUpdate = betUpdate!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBetMutation.Data) {
        writer.name("betUpdate")
        Adapters.objectAdapter(BetUpdateItemAdapter, true).toJson(writer, customScalarAdapters, value.betUpdate)
    }
}
