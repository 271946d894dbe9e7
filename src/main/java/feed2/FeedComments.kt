package feed2

// Each comment followed by all of its replies, depth-first.
fun List<FeedComment>.flatten(): List<FeedComment> {
    // The outer flatten is the standard list-of-lists one; recursion stops at empty replies.
    return map {
        listOf(it) + it.replies.flatten()
    }.flatten()
}
