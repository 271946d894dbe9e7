package app.graphql2

/**
 * Each nested holder keeps __typename beside its fragment; lorroLix may be null.
 */
data class RefreshFeedFrag(
	val id: String,
	val content: Content,
	val stats: Stats,
	val lorroLix: LorroLix?
) {
	data class Content(
		val __typename: String,
		val feedContentFrag: FeedContentFrag
	)

	data class LorroLix(
		val __typename: String,
		val regionGame: RegionGame
	)

	data class Stats(
		val __typename: String,
		val feedStatsFrag: FeedStatsFragment
	)
}
