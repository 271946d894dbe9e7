package app.comment

/** A comment row's state: FeedDetailsCommentItem under the name the feed models use. */
typealias CommentItem = FeedDetailsCommentItem
