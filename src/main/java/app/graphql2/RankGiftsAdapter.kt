package app.graphql2

object RankGiftsAdapter: ResponseAdapters.Adapter2<RankData> {
    val fieldNames: List<String> = listOf(
        "rank", "gifts"
    )
    override fun fromJson(
        reader: JsonIo.JsonReader,
        customScalarAdapters: ResponseAdapters.CustomScalarAdapters
    ): RankData {
        var rank: Int? = null
        var gifts: ArrayList<Item?>? = null
        while(true) {
            when(reader.selectName(RankGiftsAdapter.fieldNames)) {
                // The cast is to a non-null Int, so a null from the adapter throws here rather
                // than at construction.
                0 -> rank = ResponseAdapters.Adapters.intAdapter.fromJson(reader, customScalarAdapters) as Int
                // Individual gift entries may be null. Only the list itself is required.
                1 -> gifts = ResponseAdapters.Adapters.list(
                    ResponseAdapters.Adapters.withNullability(ItemAdapter3, true)
                ).fromJson(reader, customScalarAdapters) as ArrayList<Item?>
                else -> {
                    // Both fields are required. If rank or gifts never appeared, !! throws.
                    return RankData(
                        rank!!, gifts!!
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonIo.JsonWriter,
        customScalarAdapters: ResponseAdapters.CustomScalarAdapters,
        value: RankData) {
        writer.name("rank")
        ResponseAdapters.Adapters.intAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("gifts")
        ResponseAdapters.Adapters.list(
            ResponseAdapters.Adapters.withNullability(ItemAdapter3, true)
        ).toJson(writer, customScalarAdapters, value.gifts)
    }
}
