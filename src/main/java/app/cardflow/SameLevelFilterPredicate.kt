/*
 * Wraps a SameLevelFilter as a Java Predicate, delegating each test to the filter.
 */
package app.cardflow

import hashing.CollectionAssetDetails
import java.util.function.Predicate

class SameLevelFilterPredicate(private val filter: SameLevelFilter) : Predicate<CollectionAssetDetails> {
    override fun test(details: CollectionAssetDetails): Boolean = filter(details)
}
