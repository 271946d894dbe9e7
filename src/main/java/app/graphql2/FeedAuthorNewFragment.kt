/*
 * Holds an author's name, status and icon, with equality, hashing and text written out by hand
 * over those three fields in the same order, in place of the ones the data class would generate.
 */
package app.graphql2

import app.inputs.FeedAuthorStatus

data class FeedAuthorNewFragment(
    var name: String,
    val status: FeedAuthorStatus,
    val icon: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedAuthorNewFragment) return false

        if (name != other.name) return false
        if (status != other.status) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // With name, status and icon hashes of 1, 2 and 3, this gives 31*1+2=33 and then
        // 31*33+3=1026; larger values wrap around in Int.
        result = 31 * result + status.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }

    override fun toString() = "FeedAuthorNewFrag(" +
        "name=$name, " +
        "status=$status, " +
        "icon=$icon)"
}
