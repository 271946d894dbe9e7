/*
 * Immutable holder of three required strings: id, name and image.
 */
package app.graphql2

data class FeedGameEventFrag(
	val id: String,
	val name: String,
	val image: String
)
