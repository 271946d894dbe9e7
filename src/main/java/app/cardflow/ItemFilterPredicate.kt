package app.cardflow

import hashing.CollectionAssetDetails
import java.util.function.Predicate

// Adapts the level-one filter function to a Java Predicate
class ItemFilterPredicate(private val filter: LevelOneFilter) : Predicate<CollectionAssetDetails> {
    /**
     * Delegates unchanged: true only when the wrapped filter returns true.
     */
    override fun test(details: CollectionAssetDetails): Boolean = filter(details)
}
