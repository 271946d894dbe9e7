package app.graphql2

/** The FeedDetailsFragment (a post with its details) as the feed repository names it. */
typealias FeedPostDetailsFrag = FeedDetailsFragment
