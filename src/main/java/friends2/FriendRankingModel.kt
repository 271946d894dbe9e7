/*
 * Holds one live ranking entry for a friend: ranking id and type, current rank, and nullable
 * bankroll, points and previous rank. Equality and hashing cover all six fields, so a change in
 * any of them, lastRank included, makes two entries unequal.
 */
package friends2

import leaderboard.mapping.RankingType

public class FriendRankingModel(
    public val rankingId: String,
    public val rankingType: RankingType,
    public val bankroll: Long?,
    public val point: Int?,
    public val rank: Int,
    public val lastRank: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendRankingModel) return false

        if (rankingId != other.rankingId) return false
        if (rankingType != other.rankingType) return false
        if (bankroll != other.bankroll) return false
        if (point != other.point) return false
        if (rank != other.rank) return false
        if (lastRank != other.lastRank) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rankingId.hashCode()
        result = 31 * result + rankingType.hashCode()
        // Absent optional values hash as 0, keeping hashCode defined for entries missing any of
        // them.
        result = 31 * result + (bankroll?.hashCode() ?: 0)
        result = 31 * result + (point?.hashCode() ?: 0)
        result = 31 * result + rank.hashCode()
        result = 31 * result + (lastRank?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FriendRankingModel(rankingId=$rankingId, rankingType=$rankingType, bankroll=$bankroll, point=$point, rank=$rank, lastRank=$lastRank)"
    }
}
