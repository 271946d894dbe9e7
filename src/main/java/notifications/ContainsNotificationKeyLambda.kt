/*
 * Suspend callable that checks whether the store's saved shop collection subscriptions contain
 * key.
 */
package notifications

class ContainsNotificationKeyLambda(
    val store: ShopCollectionContext,
    val key: String
) {
    suspend operator fun invoke(): Boolean {
        val currentSubscriptions = store.sharedPreferences.getShopCollectionSubscriptions()
        return currentSubscriptions.contains(key)
    }
}
