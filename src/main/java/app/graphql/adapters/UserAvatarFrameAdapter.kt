/*
 * Carries UserAvatarFrameMutation.UserAvatarFrameData, whose one field userAvatarFrame is a
 * nullable Boolean sent and read through i9.d_2.l, not the i9.d_2.f that
 * DailyShopItemPurchaseAdapter uses for its Boolean.
 */
package app.graphql.adapters

import app.graphql.UserAvatarFrameMutation

object UserAvatarFrameAdapter : i9.b_2<UserAvatarFrameMutation.UserAvatarFrameData> {
    val responseNames = listOf(
        "userAvatarFrame"
    )

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: UserAvatarFrameMutation.UserAvatarFrameData
    ) {
        writer.W("userAvatarFrame")
        i9.d_2.l.a(writer, customScalarAdapters, value.userAvatarFrame)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): UserAvatarFrameMutation.UserAvatarFrameData {
        var userAvatarFrame: Boolean? = null
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> userAvatarFrame = i9.d_2.l.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // With no !!, the value may stay null, so if userAvatarFrame never came, the result is a
        // UserAvatarFrameData holding null.
        return UserAvatarFrameMutation.UserAvatarFrameData(userAvatarFrame)
    }
}
