package feednavigation

import com.selmenix.features.feed.model.domain.FeedVotesSource

/** Opens the votes of a post or comment from the feed tab. */
fun interface OpenVotesFromFeed {
    operator fun invoke(sourceId: String, source: FeedVotesSource)
}
