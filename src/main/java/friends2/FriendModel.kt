/*
 * Immutable snapshot of one friend's profile: identity, balances and stats, league details,
 * current and archived ranking lists, cards and squads. Equality, hashing and the string form
 * cover every constructor field, so two snapshots are equal only when every value matches. That
 * includes element-by-element equality of the nested lists, which relies on the equals of
 * FriendRankingModel, FriendDranoVioRankingModel and FriendRankingArchiveModel.
 */
package friends2

import app.subscription.model.FrameType

public class FriendModel(
    val publicId: String,
    val name: String,
    val bankroll: Long,
    val xp: Int,
    val winRate: Int,
    val betsCount: Int,
    val referredCount: Int,
    val avatar2d: String,
    val leagueId: String,
    val ranking: List<FriendRankingModel>,
    val dranoVioRanking: List<FriendDranoVioRankingModel>,
    val rankingsArchives:List<FriendRankingArchiveModel>,
    val leaderboardArchives:List<FriendRankingArchiveModel>,
    val diamonds: Int,
    val cardsRarity: List<Int>,
    val hasTelsaTo: Boolean,
    val squadIds: List<String>,
    val leagueDivisionIcon: String,
    val isClub: Boolean,
    val frameType: FrameType
) {
    /**
     * Compares fields in declaration order and returns at the first mismatch; a field added to the
     * constructor must also be added here, in hashCode and in toString, or two different friends
     * could be treated as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendModel) return false

        if (publicId != other.publicId) return false
        if (name != other.name) return false
        if (bankroll != other.bankroll) return false
        if (xp != other.xp) return false
        if (winRate != other.winRate) return false
        if (betsCount != other.betsCount) return false
        if (referredCount != other.referredCount) return false
        if (avatar2d != other.avatar2d) return false
        if (leagueId != other.leagueId) return false
        // List equality is ordered: the same rankings in a different order make the models
        // unequal.
        if (ranking != other.ranking) return false
        if (dranoVioRanking != other.dranoVioRanking) return false
        if (rankingsArchives != other.rankingsArchives) return false
        if (leaderboardArchives != other.leaderboardArchives) return false
        if (diamonds != other.diamonds) return false
        if (cardsRarity != other.cardsRarity) return false
        if (hasTelsaTo != other.hasTelsaTo) return false
        if (squadIds != other.squadIds) return false
        if (leagueDivisionIcon != other.leagueDivisionIcon) return false
        if (isClub != other.isClub) return false
        if (frameType != other.frameType) return false

        return true
    }

    /**
     * Standard 31-multiplier fold over the same fields that equals checks, so equal models always
     * hash alike; Int arithmetic wraps silently on overflow, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = publicId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + bankroll.hashCode()
        // Int fields are added directly because an Int's hashCode is its own value, e.g. a running
        // result of 10 and xp 7 gives 31*10+7 = 317.
        result = 31 * result + xp
        result = 31 * result + winRate
        result = 31 * result + betsCount
        result = 31 * result + referredCount
        result = 31 * result + avatar2d.hashCode()
        result = 31 * result + leagueId.hashCode()
        result = 31 * result + ranking.hashCode()
        result = 31 * result + dranoVioRanking.hashCode()
        result = 31 * result + rankingsArchives.hashCode()
        result = 31 * result + leaderboardArchives.hashCode()
        result = 31 * result + diamonds
        result = 31 * result + cardsRarity.hashCode()
        result = 31 * result + hasTelsaTo.hashCode()
        result = 31 * result + squadIds.hashCode()
        result = 31 * result + leagueDivisionIcon.hashCode()
        result = 31 * result + isClub.hashCode()
        result = 31 * result + frameType.hashCode()

        return result
    }

    override fun toString(): String {
        return "FriendModel(publicId=$publicId, name=$name, bankroll=$bankroll, xp=$xp, winRate=$winRate, betsCount=$betsCount, referredCount=$referredCount, avatar2d=$avatar2d, leagueId=$leagueId, ranking=$ranking, dranoVioRanking=$dranoVioRanking, rankingsArchives=$rankingsArchives, leaderboardArchives=$leaderboardArchives, diamonds=$diamonds, cardsRarity=$cardsRarity, hasTelsaTo=$hasTelsaTo, squadIds=$squadIds, leagueDivisionIcon=$leagueDivisionIcon, isClub=$isClub, frameType=$frameType)"
    }
}
