/*
 * Handles RewardedAdsWatchedMutation.RewardedAdsWatched, made of a string id, a date-time
 * nextRewardAvailable and a list of gifts. a sends the three fields in the order of responseNames,
 * each through its own adapter, and b uses the very same adapter for each field, so the two sides
 * stay symmetric.
 */
package app.graphql.adapters

import app.graphql.RewardedAdsWatchedMutation
import app.graphql2.dateTimeWrapperAdapter

object RewardAdapter : i9.b_2<RewardedAdsWatchedMutation.RewardedAdsWatched> {
    val responseNames = listOf(
        "id",
        "nextRewardAvailable",
        "gifts"
    )

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: RewardedAdsWatchedMutation.RewardedAdsWatched
    ) {
        writer.W("id")
        i9.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("nextRewardAvailable")
        // The date-time goes through the DateTimeScalar adapter, wrapped as h90.h_2: the same adapter b uses.
        customScalarAdapters.dateTimeWrapperAdapter().a(writer,customScalarAdapters, value.nextRewardAvailable)
        writer.W("gifts")
        // gifts uses TypenamedPairAdapter, wrapped by i9.d_2.c with true and then by i9.d_2.a; b
        // builds the identical chain, so a change on one side must be made on the other.
        i9.d_2.a(
            i9.d_2.c(
                TypenamedPairAdapter, true
            )
        ).a(writer, customScalarAdapters, value.gifts)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): RewardedAdsWatchedMutation.RewardedAdsWatched {
        var id: String? = null
        var nextRewardAvailable: h90.h_2? = null
        var gifts: List<RewardedAdsWatchedMutation.Gift>? = null
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> id = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> nextRewardAvailable = customScalarAdapters.dateTimeWrapperAdapter().b(reader, customScalarAdapters)
                2 -> gifts = i9.d_2.a(
                    i9.d_2.c(
                        TypenamedPairAdapter, true
                    )
                ).b(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // Any field left unset makes !! throw NullPointerException, so no RewardedAdsWatched is
        // built from an incomplete read.
        return RewardedAdsWatchedMutation.RewardedAdsWatched(id!!, nextRewardAvailable!!, gifts!!)
    }
}
