/*
 * Converts one season step from the season query between JSON and FetchSeasonQuery.Step. Of its
 * five fields, only rank is required. paidReward, claimed and stepTotalGoal use nullable scalar
 * adapters, and gifts is an optional list whose elements go through ShopItemAdapter2. fromJson
 * accepts the fields in any order because each branch is chosen by the index selectName returns.
 * toJson writes all five names in list order, including those whose values are null.
 */
package app.graphql.adapters

import app.graphql.FetchSeasonQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object RewardStatusAdapter : Adapter2<FetchSeasonQuery.Step> {
    val RESPONSE_NAMES = listOf("rank", "paidReward", "claimed", "stepTotalGoal", "gifts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSeasonQuery.Step {
        var rank: Int? = null
        var paidReward: Boolean? = null
        var claimed: Boolean? = null
        var stepTotalGoal: Int? = null
        var gifts: List<FetchSeasonQuery.Gift>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> rank = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                1 -> paidReward = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> claimed = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> stepTotalGoal = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                // nullableAdapter wraps the whole list, so gifts itself may be null. The elements
                // are not wrapped, because objectAdapter is passed to listAdapter directly.
                4 -> gifts = Adapters.nullableAdapter(Adapters.listAdapter(Adapters.objectAdapter(ShopItemAdapter2, presentFields = false))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only rank carries !!. A step without rank throws, while a missing paidReward, claimed,
        // stepTotalGoal or gifts simply becomes null in Step.
        return FetchSeasonQuery.Step(
            rank = rank!!,
            paidReward = paidReward,
            claimed = claimed,
            stepTotalGoal = stepTotalGoal,
            gifts = gifts
        )
    }
    
    /**
     * Names are always written, even for null values. For example, a Step with claimed = null
     * still produces a claimed entry, written through nullableBooleanAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchSeasonQuery.Step) {
        writer.name("rank")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("paidReward")
        Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.paidReward)
        writer.name("claimed")
        Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.claimed)
        writer.name("stepTotalGoal")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.stepTotalGoal)
        writer.name("gifts")
        Adapters.nullableAdapter(Adapters.listAdapter(Adapters.objectAdapter(ShopItemAdapter2, presentFields = false))).toJson(writer, customScalarAdapters, value.gifts)
    }
    
}
