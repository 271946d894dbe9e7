/*
 * Defines the RewardedAds query, which takes no variables and lists each rewarded ad with its id,
 * image, name and next reward time. The a method writes nothing, since the document declares no
 * variables. The class holds no state, so every instance counts as equal and shares one hash code.
 */
package app.graphql

import app.graphql.adapters.RewardedAdsAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class RewardedAdsQuery : g0_2<RewardedAdsQuery.RewardedAdsData> {
    override fun b(): String = OPERATION_DOCUMENT
    override fun adapter(): a0_2<RewardedAdsData> = d_2.c(RewardedAdsAdapter, false)
    override fun name(): String = OPERATION_NAME
    override fun id(): String = OPERATION_ID
    override fun a(
        writer: h_2,
        customScalarAdapters: q_2
    ) {}

    /**
     * Compares the exact runtime class, so an instance of a subclass is never equal to a plain
     * RewardedAdsQuery.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == RewardedAdsQuery::class.java

    /**
     * Hashes the class itself, so all equal instances return the same value, as the equals
     * contract requires.
     */
    override fun hashCode(): Int = RewardedAdsQuery::class.hashCode()

    data class RewardedAdsData(
        val rewardedAds: List<RewardedAd>
    ) : b0_2.a_2 {
        override fun toString(): String = "Data(rewardedAds=$rewardedAds)"
    }

    data class RewardedAd(
        val id: String,
        val imageUrl: String,
        val name: String,
        val nextRewardAvailable: h90.h_2?
    )

    companion object {
        private const val OPERATION_ID: String = "31da4adfc155501c832ffc30589c063d179b6c24492c3d8b0e75263dda463fdd"

        private val OPERATION_DOCUMENT: String = "query RewardedAds { rewardedAds { id imageUrl name nextRewardAvailable } }"

        private const val OPERATION_NAME: String = "RewardedAds"
    }
}
