/*
 * Holds one feed tag: a required id and label, and an optional icon.
 */
package app.graphql2

data class FeedTagFrag(
    val id: String,
    val label: String,
    val icon: String?
)
