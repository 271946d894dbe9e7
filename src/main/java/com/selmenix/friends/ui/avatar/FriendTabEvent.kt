/*
 * One-time events from the friends tab to its screen: an error, opening a public profile by id, or
 * a dismissal.
 */
package com.selmenix.friends.ui.avatar

sealed class FriendTabEvent {
    class DisplayError: FriendTabEvent() {
        val message: String? = null

        /**
         * message is always null, so equality ignores it and any two DisplayError instances are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is DisplayError
        }

        // All instances share one hash code, consistent with equals.
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "DisplayError(message=null)"
    }
    data class OpenPublicProfile(val publicId : String): FriendTabEvent()
    object Dismissed : FriendTabEvent()
}
