/*
 * Reads and writes GiftLockReward.OnPhysicalGoodie. readReward loops over the title and
 * rewardPicture keys, and writeReward emits both in FIELD_NAMES order.
 */
package app.graphql2

import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object RewardAdapter {

    val FIELD_NAMES = listOf("title", "rewardPicture")

    fun readReward(reader: g_2, customScalarAdapters: q_2): GiftLockReward.OnPhysicalGoodie {
        var title: String? = null
        var rewardPicture: String? = null
        loop@ while (true) {
            val selection = reader.G0(FIELD_NAMES)
            when (selection) {
                // Here title is the field read through d_2.i and may stay null, while
                // rewardPicture uses d_2.a.
                0 -> title = d_2.i.b(reader, customScalarAdapters)
                1 -> rewardPicture = d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // rewardPicture!! throws when that key was never read, and a missing title is passed on as
        // null.
        return GiftLockReward.OnPhysicalGoodie(
            title = title,
            rewardPicture = rewardPicture!!
        )
    }

    fun writeReward(writer: h_2, customScalarAdapters: q_2, value: GiftLockReward.OnPhysicalGoodie) {
        writer.W("title")
        d_2.i.a(writer, customScalarAdapters, value.title)
        writer.W("rewardPicture")
        d_2.a.a(writer, customScalarAdapters, value.rewardPicture)
    }
}
