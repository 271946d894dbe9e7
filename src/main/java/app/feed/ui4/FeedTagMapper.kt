package app.feed.ui4

import app.graphql2.FeedTagFrag
import feed2.FeedTagDomain

/** A post's tag as the feed shows it; a tag without an icon gets an empty image. */
fun FeedTagFrag.mapTag(): FeedTagDomain = FeedTagDomain(id = id, image = icon ?: "", name = label)
