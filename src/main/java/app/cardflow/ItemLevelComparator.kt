/*
 * Orders asset details by ascending zIndex, so for example zIndex 1 sorts before 2.
 */
package app.cardflow

import hashing.CollectionAssetDetails
import kotlin.comparisons.compareValues

class ItemLevelComparator : Comparator<CollectionAssetDetails> {
    override fun compare(details0: CollectionAssetDetails, details1: CollectionAssetDetails): Int = compareValues(details0.zIndex, details1.zIndex)
}
