/*
 * Pairs a list position with the division metadata of the item at that position.
 */
package app.league.divisions

import league.ui2.DivisionsItemMetadata

data class ListScrollData(
    val index: Int,
    val metaData: DivisionsItemMetadata,
)
