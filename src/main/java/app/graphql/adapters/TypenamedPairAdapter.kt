/*
 * Maps the Gift object of the RewardedAdsWatched mutation. It pairs the object's __typename with a
 * giftLockReward that InventoryItemAdapter4 reads from the same JSON object.
 */
package app.graphql.adapters

import app.graphql.RewardedAdsWatchedMutation.Gift
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.InventoryItemAdapter4

object TypenamedPairAdapter : Adapter<Gift> {
    val RESPONSE_NAMES =
        listOf(
            "__typename",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Gift {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The reader is rewound so that InventoryItemAdapter4 starts again from the object's first
        // key instead of after __typename.
        reader.rewind()
        val giftLockReward = InventoryItemAdapter4.fromJson(reader, customScalarAdapters)

        // __typename is required: if branch 0 was never taken, typename!! throws
        // NullPointerException.
        return Gift(
            __typename = typename!!,
            giftLockReward = giftLockReward,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Gift,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        InventoryItemAdapter4.fieldNames
        InventoryItemAdapter4.toJson(writer, customScalarAdapters, value.giftLockReward)
    }
}
