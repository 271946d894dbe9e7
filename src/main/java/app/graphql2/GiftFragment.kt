package app.graphql2

/** The Gift fragment (value, count, item) as FeedRankingFrag names it beside its own nested Gift. */
typealias GiftFragment = Gift
