/*
 * Pairs an action resource id with a title for a header.
 */
package feed.ui2

data class FeedInteractionHeaderUIModel(
    val actionResId: Int,
    val title: String
)
