package app.billing

import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.edit
import app.boxes.createSection
import app.fetch.CachedFetcher
import app.gift.model.GiftLock
import app.graphql2.Box
import app.items.PremiumRepository
import app.purchase.BoxAction
import app.shopitem.ShopItem
import app.shopitem.TelsaTo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.GlobalScope

/**
 * The shop's box and purchase controller that the shop, pass and club managers are handed.
 * It lists the boxes on sale, as shop items priced from the store's products, and buys them (a
 * store product through the billing repository, any other price on the server), which opens the
 * box and returns its gifts.
 */
class PurchaseController(
    private val context: Context,
    val apiClient: PremiumRepository,
    private val purchaseRepository: PurchaseRepository,
    backgroundCacheFlow: CachedFetcher.Factory<List<Box>>,
) {
    val cacheScope = GlobalScope

    val backgroundCache: CachedFetcher<List<Box>> =
        backgroundCacheFlow.create({ apiClient.fetchItems() }, cacheScope, "FetchBoxes")

    private val purchaseStorage = PurchaseStorage(context)

    /** Null until the boxes, the store products and the purchased ids have all been read once. */
    val boxes: StateFlow<List<ShopItem>?> = combine(
        backgroundCache.flow,
        purchaseRepository.products,
        purchaseStorage.purchasedFlow,
        CombineOffersLambda(this)
    ).stateIn(cacheScope, SharingStarted.Lazily, null)

    val boxesFlow: StateFlow<List<ShopItem>?> get() = boxes

    suspend fun fetchAllAsync() {
        JobAwaitLambda(this).invoke()
    }

    /** The store's price of the product [id], null when the store lists no such product. */
    suspend fun productPrice(id: String): Price2? = purchaseRepository.products.first().find { it.id == id }?.price

    /** One box read from the server, for a box that may not be among the listed ones. */
    suspend fun fetchBox(id: String): ShopItem? {
        val box = apiClient.findItem(id).getOrNull() ?: return null
        return createSection(box, purchaseRepository.products.first(), purchaseStorage.purchasedFlow.first().toList())
    }

    suspend fun purchaseById(
        activity: Activity,
        externalId: String,
        shopPage: TelsaTo,
        isClubMember: Boolean
    ): Result<List<GiftLock>> {
        val box = boxes.value?.firstOrNull { it.id == externalId } ?: fetchBox(externalId)
            ?: return Result.failure(Exception("No box $externalId to purchase from the ${shopPage.value}"))
        return buy(activity, box, isClubMember)
    }

    /** availableLoading: the caller shows its own loading; the controller keeps none. */
    suspend fun purchase(activity: Activity, box: ShopItem, availableLoading: Boolean): Result<List<GiftLock>> =
        buy(activity, box, isClubMember = false)

    private suspend fun buy(activity: Activity, box: ShopItem, isClubMember: Boolean): Result<List<GiftLock>> {
        val action = box.purchaseType
        val payment = if (action is BoxAction.ProductAction) {
            val productId = if (isClubMember) action.clubProductId ?: action.productId else action.productId
            val info = purchaseRepository.purchasePackage(activity, productId).getOrElse { return Result.failure(it) }
            apiClient.submitPayment(info.transactionId, info.transactionTime.toDouble(), box.id)
        } else {
            // Coins, diamonds and free boxes are paid on the server.
            apiClient.submitPayment(null, null, box.id)
        }
        val transactionId = payment.getOrElse { return Result.failure(it) }
        purchaseStorage.dataStore.edit { AddPurchasedIdLambda(box.id).invoke(it) }
        val gifts = apiClient.fetchEntries(transactionId)
        fetchAllAsync()
        return gifts
    }
}
