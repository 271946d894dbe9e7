/*
 * Pairs a price amount with its reward type and gives the pair value equality. Two prices match
 * when both amount and type are equal, and the hash is 31 * value + the type's hash.
 */
package app.friends.model

class ChallengePrice (
    val value: Int,
    val type: RewardType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengePrice) return false

        if (value != other.value) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChallengePrice(value=$value, type=$type)"
    }
}
