package app.graphql.adapters

import app.graphql.UpdateBetMutation
import com.apollographql.apollo3.api.Adapter as Adapter2
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Data of UpdateBetMutation. Its one object field is parsed by BetUpdateItemAdapter.
 */
object BetUpdateAdapter : Adapter2 {
    private val RESPONSE_NAMES = listOf("betUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBetMutation.Data {
        var betUpdate: UpdateBetMutation.BetUpdate? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> betUpdate = Adapters.objectAdapter(BetUpdateItemAdapter, true).fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // betUpdate is required. An absent field leaves it null, and this !! throws a
        // NullPointerException.
        return UpdateBetMutation.Data(
            betUpdate = betUpdate!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBetMutation.Data) {
        writer.name("betUpdate")
        Adapters.objectAdapter(BetUpdateItemAdapter, true).toJson(writer, customScalarAdapters, value.betUpdate)
    }
}
