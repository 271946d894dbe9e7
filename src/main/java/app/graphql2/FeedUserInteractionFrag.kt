/*
 * Wraps a single FeedInteractionType named action, which cannot be null.
 */
package app.graphql2

import app.inputs.FeedInteractionType

data class FeedUserInteractionFrag(
    val action: FeedInteractionType
)
