/*
 * Clears the selected item by setting the owner's balanceState to null.
 */
package app.cardflow

class ClearSelectionLambda(private val owner: ShopCollectionViewModel) {

    suspend operator fun invoke() {
        owner.balanceState.value = null
    }
}
