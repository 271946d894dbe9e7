/*
 * Holds one archived ranking entry: which ranking and its type, the final rank, and optional coin
 * and point amounts. Equality, hashing and the string form use all five fields.
 */
package friends2

import leaderboard.mapping.RankingType

public class FriendRankingArchiveModel(
    public val rankingId: String,
    public val rankingType: RankingType,
    public val rank: Int,
    public val coins: Int?,
    public val points: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendRankingArchiveModel) return false

        if (rankingId != other.rankingId) return false
        if (rankingType != other.rankingType) return false
        if (rank != other.rank) return false
        if (coins != other.coins) return false
        if (points != other.points) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rankingId.hashCode()
        result = 31 * result + rankingType.hashCode()
        result = 31 * result + rank.hashCode()
        // A null coins or points value contributes 0, so null and 0 hash alike, though equals
        // still tells them apart.
        result = 31 * result + (coins?.hashCode() ?: 0)
        result = 31 * result + (points?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "FriendRankingArchiveModel(rankingId=$rankingId, rankingType=$rankingType, rank=$rank, coins=$coins, points=$points)"
}
