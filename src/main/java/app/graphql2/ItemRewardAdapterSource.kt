/*
 * Decodes the polymorphic FeedRankingFrag.Reward: it first reads __typename, then, for each of the
 * "Reward" and "Gift" conditions that the type name satisfies, rewinds the reader and lets that
 * fragment's reader parse the same object. The two checks are independent, so zero, one or both of
 * onReward and onGift can be set.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import app.graphql.runtime.FragmentTypes as ConditionMatcher
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ItemRewardAdapterSource : Adapter2<FeedRankingFrag.Reward> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedRankingFrag.Reward {
        var typename: String? = null
        // Only __typename is listed, so the loop stops at the first other result.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without a type name no branch can be chosen, so check throws IllegalStateException with
        // this message.
        check(typename != null) { "__typename was not found" }
        var asReward: FeedRankingFrag.OnReward? = null
        if (ConditionMatcher.condition("Reward").matches(customScalarAdapters.executionContext.possibleTypes(), typename, customScalarAdapters.executionContext)) {
            // The loop above already consumed input, so the reader is moved back before
            // GiftsAdapter.readGifts reads the object's fields.
            reader.rewind()
            asReward = GiftsAdapter.readGifts(reader, customScalarAdapters)
        }
        var asGift: FeedRankingFrag.OnGift? = null
        if (ConditionMatcher.condition("Gift").matches(customScalarAdapters.executionContext.possibleTypes(), typename, customScalarAdapters.executionContext)) {
            reader.rewind()
            asGift = ItemFragmentAdapter.b(reader, customScalarAdapters)
        }

        return FeedRankingFrag.Reward(
                __typename = typename!!,
                onReward = asReward,
                onGift = asGift
        )
    }

    /**
     * Writes __typename first, then lets each non-null fragment write its own fields into the same
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedRankingFrag.Reward) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        val asReward = value.onReward
        if (asReward != null) {
            GiftsAdapter.writeGifts(writer, customScalarAdapters, asReward)
        }
        val asGift = value.onGift
        if (asGift != null) {
            ItemFragmentAdapter.a(writer, customScalarAdapters, asGift)
        }
    }
    val RESPONSE_NAMES = listOf("__typename")
}
