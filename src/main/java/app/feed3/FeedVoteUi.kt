/*
 * Carries one vote entry's display values: an icon Int, a text Int, a URL, a user name and a time
 * interval string.
 */
package app.feed3

data class FeedVoteUi(
    val voteIcon: Int,
    val branodorUrl: String,
    val userName: String,
    val textRes: Int,
    val timeInterval: String
)
