/*
 * Value holder pairing a challenge id with a rank; equality, hashing and the string form use both
 * fields, so equal pairs match in sets, maps and list comparisons.
 */
package friends2

public class FriendDranoVioRankingModel(
    val challengeId: String,
    val rank: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendDranoVioRankingModel) return false

        if (challengeId != other.challengeId) return false
        if (rank != other.rank) return false

        return true
    }

    override fun hashCode(): Int {
        var result = challengeId.hashCode()
        result = 31 * result + rank.hashCode()

        return result
    }

    override fun toString(): String {
        return "FriendDranoVioRankingModel(challengeId=$challengeId, rank=$rank)"
    }
}
