/*
 * Search UI state: Hide, Init, Empty, or Found holding the result list items.
 */
package invite

internal sealed class SearchState {

    data object Hide : SearchState()

    data object Init : SearchState()

    data object Empty : SearchState()

    class Found(val items: List<InviteListItem> = emptyList()) : SearchState() {

        /**
         * Only items are compared, so Found() and Found(emptyList()) are equal, while an empty
         * Found still differs from Empty.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Found) return false

            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }

        override fun toString(): String {
            return "Found(items=$items)"
        }
    }
}
