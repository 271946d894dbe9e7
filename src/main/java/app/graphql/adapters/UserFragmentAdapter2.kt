/*
 * Converts a ProgressReward of the next competition league reward query between JSON and an object
 * holding __typename plus a Reward fragment. fromJson reads __typename, then passes the reader to
 * InventoryAdapter.readFromReader for the fragment. toJson writes __typename, then calls
 * InventoryAdapter.writeTo to write the fragment to the same writer.
 */
package app.graphql.adapters

import app.graphql.UserNextCompetitionLeagueRewardAndroidQuery.ProgressReward
import app.graphql2.Reward
import app.graphql2.InventoryAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserFragmentAdapter2 : Adapter<ProgressReward> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressReward {
        var typename: String? = null
        var reward: Reward? = null

        while (true) {
            // Only index 0 is a named field. Any other result starts the fragment read after
            // reader.d() and ends the loop, so __typename must be read before that happens.
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> {
                    reader.d()
                    reward = InventoryAdapter.readFromReader(reader, customScalarAdapters)
                    break
                }
            }
        }

        // Both values are forced with !!, so a missing __typename or Reward throws
        // NullPointerException.
        return ProgressReward(
            __typename = typename!!,
            reward = reward!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressReward) {
        writer.W("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

        InventoryAdapter.RESPONSE_NAMES
        InventoryAdapter.writeTo(writer, customScalarAdapters, value.reward)
    }
}
