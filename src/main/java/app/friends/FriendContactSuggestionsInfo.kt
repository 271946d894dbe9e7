/*
 * Pairs a suggested user's info with the phone number from a phone-based suggestion.
 */
package app.friends

data class FriendContactSuggestionsInfo(
    val info: FriendSuggestionsInfo,
    val phone: String
)
