/*
 * Keeps asset details whose zIndex matches that of the details given at construction.
 */
package app.cardflow

import hashing.CollectionAssetDetails

class SameLevelFilter(private val selectedDetails: CollectionAssetDetails) :
    (CollectionAssetDetails) -> Boolean {

    override fun invoke(details: CollectionAssetDetails): Boolean = details.zIndex == selectedDetails.zIndex
}
