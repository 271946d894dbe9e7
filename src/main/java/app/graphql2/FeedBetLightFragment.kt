/*
 * Immutable bet record: Long amounts, nullable profitBI, result, boost flag.
 */
package app.graphql2

import app.inputs.GameResult

data class FeedBetLightFrag(
    val putting: Long,

    val potentialProfitBI: Long,

    val profitBI: Long?,

    val value: GameResult,
    val useBoost: Boolean
)
