/*
 * Wraps one public id; two instances are equal and hash alike exactly when their id strings are
 * equal.
 */
package friends2

class FriendIdModel(
    val publicId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendIdModel) return false

        if (publicId != other.publicId) return false

        return true
    }

    override fun hashCode(): Int {
        return publicId.hashCode()
    }

    override fun toString(): String = "FriendIdModel(publicId=$publicId)"
}
