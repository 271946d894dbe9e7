/*
 * Maps a physical goodie reward between JSON and RewardGift.OnPhysicalGoodie. It reads title and
 * rewardPicture by their index in fieldNames and writes them back in the same order.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object RewardAdapter3 : Adapter<RewardGift.OnPhysicalGoodie> {
    val fieldNames: List<String> = listOf("title","rewardPicture")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardGift.OnPhysicalGoodie {
        var title : String? = null
        var rewardPicture : String? = null
        // Stops at the first name outside fieldNames. title may stay null, but a missing
        // rewardPicture makes the rewardPicture!! below throw.
        loop@ while (true) {
                when(reader.selectName(fieldNames)) {
                    0 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> rewardPicture = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
        }
        return RewardGift.OnPhysicalGoodie(
            title = title,
            rewardPicture = rewardPicture!!,
        )
    }

    /**
     * Writes names and values only; the caller opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardGift.OnPhysicalGoodie) {
        val obj = value
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, obj.title)
        writer.name("rewardPicture")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, obj.rewardPicture)
    }

}
