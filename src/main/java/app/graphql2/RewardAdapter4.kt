/*
 * Converts GiftLock.OnPhysicalGoodie, with a title handled by stringScalarAdapter and a
 * rewardPicture handled by stringAdapter. fromJson and toJson forward to readReward and
 * writeReward, which are public.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object RewardAdapter4: Adapter2<GiftLock.OnPhysicalGoodie>{
    val FIELD_NAMES = listOf("title", "rewardPicture")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftLock.OnPhysicalGoodie = readReward(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftLock.OnPhysicalGoodie) = writeReward(writer, customScalarAdapters, value)

    fun readReward(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftLock.OnPhysicalGoodie {
        var title: String? = null
        var rewardPicture: String? = null

        // This loop has no label; the bare break in the when ends it.
        while(true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> title = Adapters.stringScalarAdapter.fromJson(reader, customScalarAdapters)
                1 -> rewardPicture = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // title is passed without !!, so an absent title gives null, while an absent rewardPicture
        // throws at !!.
        return GiftLock.OnPhysicalGoodie(title, rewardPicture!!)
    }

    fun writeReward(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftLock.OnPhysicalGoodie) {
        // Fields are written in FIELD_NAMES order, title first.
        writer.name("title")
        Adapters.stringScalarAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("rewardPicture")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rewardPicture)
    }
}
