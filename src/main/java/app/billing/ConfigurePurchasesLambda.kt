/*
 * Configures the purchases SDK for one app user and links device identifiers and the AppsFlyer id.
 * It then suspends until offerings load, refreshes entitlements and registers a customer-info
 * listener, and passes the outcome to ResultUtils.handle.
 */
package app.billing

import com.appsflyer.AppsFlyerLib
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getOfferingsWith
import kotlin.coroutines.suspendCoroutine
import app.ui4.ResultUtils

class ConfigurePurchasesLambda(
    private val repository: PurchaseRepository,
    private val appUserId: String
) {
    suspend fun invoke() {
        // runCatching turns a configure exception into a failed Result, so onSuccess and
        // mapCatching are both skipped.
        val configured = kotlin.runCatching {
            Purchases.configure(
                PurchasesConfiguration.Builder(
                    repository.context,
                    "YOUR_REVENUECAT_API_KEY"
                ).appUserID(appUserId).build()
            )
        }
        configured.onSuccess {
            it.collectDeviceIdentifiers()
            it.setAppsflyerID(AppsFlyerLib.getInstance().getAppsFlyerUID(repository.context))
        }
        val result = configured.mapCatching { purchases ->
            suspendCoroutine<Unit> {
                purchases.getOfferingsWith(
                    onError = OfferingsErrorHandler(it),
                    onSuccess = OfferingsCallback(repository, it)
                )
            }

            repository.refreshEntitlements()

            Purchases.sharedInstance.updatedCustomerInfoListener = (
                CustomerInfoListener(repository)
            )
        }
        ResultUtils.handle(result)
    }
}
