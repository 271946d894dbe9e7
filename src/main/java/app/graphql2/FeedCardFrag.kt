/*
 * Pairs a feed card's size with its game fragment and __typename.
 */
package app.graphql2

import app.inputs.Size2

data class FeedCardFrag(
    val size: Size2,
    val game: Game
) {
    data class Game(
        val __typename: String,
        val feedGameLightFrag: FeedGameLightFrag
    )
}
