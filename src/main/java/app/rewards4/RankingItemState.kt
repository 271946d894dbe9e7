/*
 * Models one row of the rewards list. A row is a default row with an optional rank range and rank,
 * a loading placeholder, or a podium row with a trophy URL, a numeric rank and a podium type, each
 * with its rewards.
 */
package app.rewards4

import app.locale.QuantityModel

sealed class RankingItemState {

    data class DefaultRanking(
        val rankRange: String?,
        val rank: String?,
        val rewards: List<QuantityModel>
    ) : RankingItemState() {

        // Hashes rankRange, rewards, rank in that order.
        override fun hashCode(): Int {
            // A null field counts as 0. For example, with rankRange and rank both null and rewards
            // hashing to h, the result is (0*31 + h)*31 + 0 = 31h.
            var result = rankRange?.hashCode() ?: 0
            result = result * 31 + rewards.hashCode()
            return result * 31 + (rank?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Default(rankRange=$rankRange, rewards=$rewards, rank=$rank)"
        }
    }

    /**
     * Used as a placeholder row; RewardsListItemsContent matches it by equality and draws nothing
     * for it.
     */
    data object LoadingRanking : RankingItemState() {

        override fun toString(): String {
            return "Loading"
        }
    }

    data class PodiumRanking(
        val trophyUrl: String,
        val rank: Int,
        val rewards: List<QuantityModel>,
        val podiumType: PodiumType
    ) : RankingItemState() {

        override fun toString(): String {
            return "Podium(trophyUrl=$trophyUrl, rank=$rank, rewards=$rewards, podiumType=$podiumType)"
        }
    }
}
