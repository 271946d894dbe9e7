/*
 * Holds title and url, both required, plus an optional subtitle and button.
 */
package app.graphql2

data class FeedCtaFrag(
    val title: String,
    val url: String,
    val subtitle: String?,
    val button: String?,
)
