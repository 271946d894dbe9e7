package app.inputs

/** GraphQL enum FeedCategory (a feed post's content category) as the feed fragments name it. */
typealias FeedPostType = FeedCategory
