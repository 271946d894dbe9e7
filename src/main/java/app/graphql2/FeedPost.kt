package app.graphql2

/** The FeedFrag fragment (a feed post) as the feed operations name it. */
typealias FeedPost = FeedFrag
