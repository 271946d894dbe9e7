/*
 * Search list state: Init before any results, or Search carrying the friends found.
 */
package invite

import friends.FriendInfo

internal sealed class SearchListState {

    data object Init : SearchListState()

    class Search(val info: List<FriendInfo>) : SearchListState() {

        /**
         * Equality and hash depend only on the info list, so two Search objects with equal lists
         * count as the same state.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Search) return false

            if (info != other.info) return false

            return true
        }

        override fun hashCode(): Int {
            return info.hashCode()
        }

        override fun toString(): String {
            return "Search(info=$info)"
        }
    }
}
