/*
 * Bundles a FeedItem with its id, counts, optional RegionGame and freshData flag.
 */
package feed2

import app.challenge3.RegionGame

data class RefreshFeedDomain(
  val id: String,
  val content: FeedItem,
  val stats: RefreshFeedStatsDomain,
  val regionGame: RegionGame?,
  val freshData: Boolean,
)
