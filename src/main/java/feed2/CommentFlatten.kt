package feed2

/** Every comment of a thread, each followed by its replies (depth first). */
fun flatten(comments: List<FeedComment>): List<FeedComment> =
    comments.flatMap { listOf(it) + flatten(it.replies) }
