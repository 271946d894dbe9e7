/*
 * Adapts StringAction to onOpenCollectionDetails, passing the collection id through unchanged.
 */
package app.home

import app.callbacks.StringAction

class OpenCollectionDetailsAction(
    private val onOpenCollectionDetails: (String) -> Unit,
) : StringAction {
    override fun invoke(collectionID: String) {
        onOpenCollectionDetails(collectionID)
    }
}
