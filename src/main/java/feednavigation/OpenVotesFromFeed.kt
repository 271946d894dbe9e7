package feednavigation

/** Opens the votes of a post or comment from the feed tab: the feed screen's FeedVoteCallback. */
typealias OpenVotesFromFeed = app.navigation.callbacks.FeedVoteCallback
