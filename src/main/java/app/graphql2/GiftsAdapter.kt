/*
 * Converts FeedRankingFrag.OnReward, which holds only an optional list of optional gifts. fromJson
 * and toJson just forward to readGifts and writeGifts, which are public so other code can call
 * them directly with the same reader or writer.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object GiftsAdapter: Adapter2<FeedRankingFrag.OnReward> {
    val FIELD_NAMES = listOf("gifts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedRankingFrag.OnReward = readGifts(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedRankingFrag.OnReward) = writeGifts(writer, customScalarAdapters, value)

    fun readGifts(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedRankingFrag.OnReward {
        // Stays null when the gifts field is absent; the constructor takes it as is, so no field
        // here is required.
        var gifts: List<FeedRankingFrag.Gift?>? = null

        loop@ while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                // gifts and its elements may be null; each element is read by
                // MatchWrapperAdapter.instance through obj with true, the same flag toJson uses.
                0 -> gifts = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(Adapters.obj(MatchWrapperAdapter, true)))
                ).fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        return FeedRankingFrag.OnReward(gifts)
    }

    fun writeGifts(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedRankingFrag.OnReward) {
        // The name is written even when gifts is null, and the null value is passed on to the
        // nullable adapter chain.
        writer.name("gifts")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(MatchWrapperAdapter, true))))
            .toJson(writer, customScalarAdapters, value.gifts)
    }
}
