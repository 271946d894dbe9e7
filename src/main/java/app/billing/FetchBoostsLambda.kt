/*
 * A suspending function object that returns the owner's apiClient fetchItems result unchanged.
 */
package app.billing

class FetchBoostsLambda(
    private val owner: PurchaseController
) : suspend () -> Result<*> {

    override suspend operator fun invoke(): Result<*> {
        return owner.apiClient.fetchItems()
    }
}
