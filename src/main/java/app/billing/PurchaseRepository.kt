/*
 * Wraps the RevenueCat Purchases singleton to buy a package, restore purchases and read
 * entitlements, turning its callback APIs into suspend functions that return Result. Store
 * packages are held in productsState, which starts null; purchasePackage looks packages up there,
 * and products and mapEntitlements map them through ProductCatalog. refreshEntitlements fetches
 * customer info, converts it with mapEntitlements and publishes only successful results to
 * entitlementsState. The private callback classes resume the waiting continuation with a value or
 * an ApiException.
 */
package app.billing

import account.sync.UserSync
import android.app.Activity
import android.content.Context
import app.error2.ApiException
import app.launch.LaunchController
import app.log.AppLog
import app.ui4.check
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import h90.f_2
import h90.h_2
import h90.r_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.GlobalScope

class PurchaseRepository(
    val context: Context,
    private val userManager: UserSync,
    private val authManager: LaunchController,
) {
    val dispatcher = GlobalScope

    /**
     * A null value means no packages have been set yet, and mapNotNull in products and
     * entitlementsFlow hides that state from collectors.
     */
    val productsState = MutableStateFlow<List<Package>?>(null)
    val entitlementsState = MutableStateFlow<List<Entitlement>?>(null)
    /**
     * Collectors see nothing until the first successful refreshEntitlements, because of the
     * initial null.
     */
    val entitlementsFlow: Flow<List<Entitlement>> = entitlementsState.mapNotNull { it }

    // Only the main app package uses the store offerings; any other build gets the static catalog.
    val products: Flow<List<Product>>
        get() = if (context.packageName != "com.example.app") {
            flowOf(ProductCatalog.products)
        } else productsState.mapNotNull { packages ->
            packages?.let { ProductCatalog.toProducts(it) }
        }

    /**
     * Every resumeWithException below ends up as Result.failure, so callers get a failed Result
     * rather than a thrown exception.
     */
    suspend fun purchasePackage(activity: Activity, productId: String): Result<PurchaseInfo> = runCatching {
        suspendCoroutine { continuation ->
            val pkg = productsState.value?.find { it.identifier == productId }
            if (pkg != null) {
                val purchaseParams = PurchaseParams.Builder(activity, pkg).build()
                Purchases.sharedInstance.purchaseWith(purchaseParams,
                    PurchaseErrorCallback(continuation)) { transaction, _ ->
                    val id = transaction?.orderId
                    // A null transaction and a null orderId both fail the purchase the same way.
                    if (transaction == null || id == null) {
                        continuation.resumeWithException(ApiException.Other("Order mustn't be NULL $transaction"))
                    } else {
                        // The purchase time is truncated to whole seconds.
                        val purchaseInfo = PurchaseInfo(transactionId = id,
                            transactionTime = (transaction.purchaseTime / 1000L) * 1000L)
                        // A purchaseTime of 1234567 ms gives a transactionTime of 1234000.
                        continuation.resume(purchaseInfo)
                    }
                }
            } else {
                // The message lists the known package identifiers, or reads "null" when
                // productsState has never been set.
                continuation.resumeWithException(NoSuchElementException(
                    "Product with $productId not found -> ${productsState.value?.joinToString(transform = PackageIdentifierMapper)}"))
            }
        }
    }

    suspend fun refreshEntitlements(): Result<List<Entitlement>> = runCatching {
        // With this policy a cached CustomerInfo is used while it is not stale; otherwise a
        // current one is fetched.
        val customerInfo = Purchases.sharedInstance.awaitCustomerInfo(CacheFetchPolicy.NOT_STALE_CACHED_OR_CURRENT)
        AppLog.i("Entitlements: ${customerInfo.entitlements.all}")
        mapEntitlements(customerInfo)
    }.also {
        // check sees both outcomes. On failure, the previous entitlements stay published.
        it.check()
        it.onSuccess { entitlements ->
            entitlementsState.value = entitlements
        }
    }

    /**
     * The CustomerInfo from a restore is discarded, so entitlementsState keeps its old value until
     * refreshEntitlements runs.
     */
    suspend fun restorePurchases(): Result<Unit> = runCatching {
        suspendCoroutine { continuation ->
            Purchases.sharedInstance.restorePurchasesWith(
                RestoreErrorCallback(continuation),
                RestoreSuccessCallback(continuation)
            )
        }
    }

    /**
     * Each entitlement's product is the first catalog product whose basePlanId equals the
     * entitlement's productPlanIdentifier. A missing plan identifier is compared against "", and
     * products with a null basePlanId never match. When nothing matches, error throws
     * IllegalStateException, which refreshEntitlements returns as a failure.
     */
    fun mapEntitlements(customerInfo: CustomerInfo) : MutableList<Entitlement> {
        return customerInfo.entitlements.all.map { (id, value) ->
            val entitlement = Entitlement(
                id = id,
                isActive = value.isActive,
                expirationDate = if (value.expirationDate != null) {
                    h_2.N(f_2.s(value.expirationDate!!.time), r_2.u())
                } else null,
                product = (productsState.value?.let { ProductCatalog.toProducts(it) } ?: emptyList()).find {
                        val basePlanId = it.basePlanId
                        basePlanId?.equals(value.productPlanIdentifier ?: "") == true
                } ?: error("Product mustn't be NULL")
            )
            entitlement
        }.toMutableList()
    }

    private class RestoreErrorCallback(private val continuation: Continuation<Unit>) : (PurchasesError) -> Unit {
        override fun invoke(error: PurchasesError) {
            // The RevenueCat error code number and description are carried into ApiException.Code.
            continuation.resumeWithException(ApiException.Code(error.code.code, error.code.description))
        }
    }

    private class RestoreSuccessCallback(private val continuation: Continuation<Unit>) : (CustomerInfo) -> Unit {
        override fun invoke(info: CustomerInfo) {
            continuation.resume(Unit)
        }
    }

    private object PackageIdentifierMapper : (Package) -> String {
        override fun invoke(pkg: Package): String {
            return pkg.identifier
        }
    }

    private class PurchaseErrorCallback(private val continuation: Continuation<PurchaseInfo>) : (PurchasesError, Boolean) -> Unit {
        override fun invoke(error: PurchasesError, userCancelled: Boolean) {
            // A user cancellation reaches callers as ApiException.Unknown, without the error's
            // code; any other error keeps its code and description.
            val err = if (userCancelled) {
                ApiException.Unknown
            } else {
                ApiException.Code(error.code.code, error.code.description)
            }
            continuation.resumeWithException(err)
        }
    }
}
