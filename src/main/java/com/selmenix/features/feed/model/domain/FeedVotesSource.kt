package com.selmenix.features.feed.model.domain

/** The source of a votes list (a post or a comment): the feed's one VoteSource under the name home uses. */
typealias FeedVotesSource = app.feed.VoteSource
