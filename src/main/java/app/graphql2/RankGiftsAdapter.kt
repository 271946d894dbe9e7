/*
 * Converts a ranking reward between JSON and RankingReward. fromJson collects "rank" and "gifts"
 * until the reader reports a name outside its list, then builds the object. toJson writes the same
 * two keys back in that order.
 */
package app.graphql2

object RankGiftsAdapter: ResponseAdapters.Adapter2<RankingReward> {
    val fieldNames: List<String> = listOf(
        "rank", "gifts"
    )
    override fun fromJson(
        reader: JsonIo.JsonReader,
        customScalarAdapters: ResponseAdapters.CustomScalarAdapters
    ): RankingReward {
        var rank: Int? = null
        var gifts: List<RankingReward.Gift>? = null
        while(true) {
            when(reader.selectName(RankGiftsAdapter.fieldNames)) {
                0 -> rank = ResponseAdapters.Adapters.intAdapter.fromJson(reader, customScalarAdapters) as Int
                // The list is required.
                1 -> gifts = ResponseAdapters.Adapters.list(
                    ResponseAdapters.Adapters.withNullability(ItemAdapter3, true)
                ).fromJson(reader, customScalarAdapters)
                else -> {
                    // Both values are forced with !!, so an object missing either key throws
                    // NullPointerException here instead of returning a partial reward.
                    return RankingReward(
                        rank!!, gifts!!
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonIo.JsonWriter,
        customScalarAdapters: ResponseAdapters.CustomScalarAdapters,
        value: RankingReward) {
        // Only name/value pairs are written and no object is opened or closed, so the caller must
        // already have an object open.
        writer.name("rank")
        ResponseAdapters.Adapters.intAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("gifts")
        ResponseAdapters.Adapters.list(
            ResponseAdapters.Adapters.withNullability(ItemAdapter3, true)
        ).toJson(writer, customScalarAdapters, value.gifts)
    }
}
