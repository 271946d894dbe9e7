package app.feed.vote

import feed2.FeedComment

internal object CommentListMerger {

    // Returns only the new list when it shares any comment id with the old one, otherwise appends it.
    operator fun invoke(
        old: List<FeedComment>,
        new: List<FeedComment>
    ) = if (old.any { oldComment ->
            new.any { it.id == oldComment.id }
        }
    ) {
        // Example: old [a, b] and new [b, c] give [b, c]; new [c] gives [a, b, c].
        new
    } else {
        old + new
    }
}
