package app.graphql2

import app.inputs.FeedAuthorStatus

/**
 * name is mutable, while status and icon are fixed at construction.
 */
data class FeedAuthorNewFragment(
    var name: String,
    val status: FeedAuthorStatus,
    val icon: String,
)
