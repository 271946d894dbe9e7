/*
 * Stateless filter that keeps only asset details whose zIndex equals one.
 */
package app.cardflow

import hashing.CollectionAssetDetails

object LevelOneFilter : (CollectionAssetDetails) -> Boolean {
    override fun invoke(details: CollectionAssetDetails): Boolean = details.zIndex == 1
}
