/*
 * Keeps the club membership state by combining the club subscription stored on the user with the
 * store's club entitlement, and runs the club purchase flow. Small Flow wrappers map the user and
 * entitlement streams, membershipState joins them, and membershipFlow reduces the result to a
 * Boolean. When only one side reports a club record, a background syncClubSubscription call
 * re-reads the subscription from the server and writes it into the user, which makes the combine
 * run again. joinClub buys a product, then refreshes entitlements and the server subscription, so
 * both combined inputs can update before the result is returned.
 */
package club

import account.sync.UserSync
import android.app.Activity
import app.analytics.events.BuySubscriptionResult
import app.analytics.events.FinishBuySubscriptionEvent
import app.analytics.events.TapBuySubscriptionEvent
import app.billing.Entitlement
import app.billing.EntitlementFlow
import app.billing.ProductCatalog
import app.billing.PurchaseController
import app.billing.PurchaseRepository
import app.billing.Product
import app.bundle.SelvaTiaInfo
import app.competition.models.ClubSubscription
import app.competition.models.UserModel
import app.fetch.CachedFetcher
import app.items.PremiumRepository
import app.log.AppLog
import app.logging.Analytics
import app.remote.RemoteSquadFetcher
import app.ui4.ResultUtils
import club.zalvafen.SelvaTiaSelection
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged

class ClubSubscriptionManager(
    private val purchaseManager: PurchaseRepository,
    val boxesManager: PurchaseController,
    private val userManager: UserSync,
    private val apiClient: PremiumRepository,
    private val trackingService: Analytics.TrackingEventListener,
    private val clubApiClient: RemoteSquadFetcher,
    paywallInfoCacheFlowProvider: CachedFetcher.Factory<SelvaTiaInfo>,
) {
    /**
     * Both the eager sharing and the background syncs run in GlobalScope, so they are not
     * cancelled with any caller.
     */
    private val scope = GlobalScope
    /**
     * The cache's fetch calls the remote squad fetcher; its flow backs paywallInfoFlow and its
     * fetch backs loadPaywallInfo.
     */
    private val paywallInfoCache: CachedFetcher<SelvaTiaInfo> = paywallInfoCacheFlowProvider.create(
        fetcher = { clubApiClient.fetchRemoteSquad() },
        scope = scope,
        debugQueryName = "SelvaTiaInfo"
    )

    val paywallInfoFlow: Flow<SelvaTiaInfo?> = paywallInfoCache.flow

    /**
     * Membership info exists only while both the user's club subscription and a mapped club
     * entitlement are non-null. End date, price and type come from the entitlement, and serial
     * comes from the user. Eager sharing starts collecting at construction, and the value stays
     * null until both upstreams have emitted.
     */
    val membershipState: StateFlow<ClubSubscribeInfo?> = combine(
        SubscriptionUserFlow(userManager.userFlow).distinctUntilChanged(),
        ClubEntitlementFlow(purchaseManager.entitlementsFlow)
    ) { clubSubscription, clubEntitlement ->
        AppLog.forest.log("clubInfoFlow: (clubSubscription:" + clubSubscription + ", purchase info: " + clubEntitlement + ")")
        if (clubSubscription != null && clubEntitlement != null) {
            ClubSubscribeInfo(
                endDate = clubEntitlement.endDate,
                price = clubEntitlement.price,
                type = clubEntitlement.type,
                serial = clubSubscription.serial
            )
        } else {
            // Subscription and entitlement disagree
            if (clubSubscription != null || clubEntitlement != null) {
                // A one-sided record, such as an active entitlement while the user has no club
                // subscription, launches a sync; each such emission launches another one.
                scope.launch(Dispatchers.Default) { syncClubSubscription() }
            }
            // The cast gives this branch the nullable info type so both branches of the lambda
            // agree.
            null as ClubSubscribeInfo?
        }
    }.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Emits true while membershipState holds info and false while it is null.
     */
    val membershipFlow: Flow<Boolean> = ClubMembershipFlow(membershipState)

    /**
     * Returns null when the fetch fails, because the Result is unwrapped with getOrNull.
     */
    suspend fun loadPaywallInfo(): SelvaTiaInfo? = paywallInfoCache.fetch().getOrNull()

    /**
     * Reads the current snapshot only, so it is false until both sources have produced matching
     * club data.
     */
    fun isClubMember(): Boolean = membershipState.value != null

    // Actions
    suspend fun joinClub(activity: Activity, selection: SelvaTiaSelection): Result<Unit> {
        // The when covers all three selections; each one maps to a store product id.
        val id = when (selection) {
            SelvaTiaSelection.WEEKLY -> "com.selmenix.premium.weekly"
            SelvaTiaSelection.YEARLY -> "com.selmenix.premium.yearly"
            SelvaTiaSelection.MONTHLY -> "com.selmenix.premium.monthly"
        }

        // Uses only the products already loaded; if none are loaded, product is null and the
        // analytics isTrial flag is reported as false.
        val purchaseProducts: List<Product> = purchaseManager.productsState.value?.let { ProductCatalog.toProducts(it) } ?: emptyList()

        val product: Product? = purchaseProducts.firstOrNull { it.id == id }
        AppLog.forest.log("joinClub product:" + product)

        trackingService.trackEvent(TapBuySubscriptionEvent(id))
        val purchaseResult = purchaseManager.purchasePackage(activity, id)

        // On success, wait one second, then refresh entitlements and re-read the server
        // subscription so both inputs of membershipState can reflect the new purchase.
        if (purchaseResult.isSuccess) {
            delay(1.seconds)
            restorePurchases()
            syncClubSubscription()
        }
        val exception = purchaseResult.exceptionOrNull()
        // A failed purchase is tracked with its exception message, and the refresh steps above are
        // skipped.
        if (exception != null) {
            trackingService.trackEvent(
                FinishBuySubscriptionEvent(
                    itemPurchased = id,
                    error = exception.message,
                    success = BuySubscriptionResult.Fail,
                    isTrial = product?.trialAvailableDays != null
                )
            )
        }

        val refreshResult = purchaseResult

        if (purchaseResult.isSuccess) {
            trackingService.trackEvent(
                FinishBuySubscriptionEvent(
                    itemPurchased = id,
                    error = null,
                    success = BuySubscriptionResult.Success,
                    isTrial = product?.trialAvailableDays != null
                )
            )
        }

        // The purchase result is passed to ResultUtils.consume and then returned with its value
        // replaced by Unit, so failures keep their exception.
        ResultUtils.consume(refreshResult)
        return refreshResult.map { Unit }
    }

    /**
     * On success, replaces the user's clubSubscription with the fetched one, which reaches
     * membershipState through userFlow. On failure, the user is left unchanged.
     */
    suspend fun syncClubSubscription() {
        val user = apiClient.fetchSubscription()
        if (user.isSuccess) {
            val subscription = user.getOrThrow()
            userManager.updateUser {
                it.copy(clubSubscription = subscription)
            }
        }
        ResultUtils.consume(user)
    }

    suspend fun restorePurchases() {
        purchaseManager.refreshEntitlements()
    }

    /**
     * The caller applies distinctUntilChanged to this flow, so changes to other user fields do not
     * re-run the combine with the same subscription.
     */
    private class SubscriptionUserFlow(private val flow: Flow<UserModel>) : Flow<ClubSubscription?> {
        override suspend fun collect(collector: FlowCollector<ClubSubscription?>) {
            flow.collect(SubscriptionUserMapper(collector))
        }

        class SubscriptionUserMapper(private val collector: FlowCollector<ClubSubscription?>) : FlowCollector<UserModel> {
            override suspend fun emit(value: UserModel) {
                collector.emit(value.clubSubscription)
            }
        }
    }

    /**
     * Turns each entitlement list into club purchase info, or null when there is no active club
     * entitlement.
     */
    private class ClubEntitlementFlow(private val flow: EntitlementFlow) : Flow<ClubPurchaseInfo?> {
        override suspend fun collect(collector: FlowCollector<ClubPurchaseInfo?>) {
            flow.collect(ClubEntitlementMapper(collector))
        }

        class ClubEntitlementMapper(private val collector: FlowCollector<ClubPurchaseInfo?>) : FlowCollector<List<Entitlement>> {
            override suspend fun emit(value: List<Entitlement>) {
                // A missing expiration date or an unknown product id is caught here, so the
                // collector receives null instead of the flow failing.
                val mapped = runCatching {
                    // Only an entitlement with the club id that is also active counts; an absent
                    // or inactive one yields null.
                    val activeEntitlement = value.firstOrNull { it.id == "com.selmenix.premium" }
                    if (activeEntitlement != null && activeEntitlement.isActive) {
                        val endDate = activeEntitlement.expirationDate
                            ?: error("Club entitlement has no expiration date")
                        val price = activeEntitlement.product.price
                        // Trial product ids map to the same selection as their base plan. For
                        // example, the yearly trial reports YEARLY.
                        val type = when (activeEntitlement.product.id) {
                            "com.selmenix.premium.weekly" -> SelvaTiaSelection.WEEKLY
                            "com.selmenix.premium.yearly" -> SelvaTiaSelection.YEARLY
                            "com.selmenix.premium.monthly" -> SelvaTiaSelection.MONTHLY
                            "com.selmenix.premium.monthly.trial" -> SelvaTiaSelection.MONTHLY
                            "com.selmenix.premium.yearly.trial" -> SelvaTiaSelection.YEARLY
                            else -> error(message = "Unknown club product id: " + activeEntitlement.id)
                        }
                        // The raw form of the expiration date is stored as the end date.
                        ClubPurchaseInfo(endDate.raw, price, type)
                    } else {
                        null
                    }
                }
                ResultUtils.consume(mapped)
                collector.emit(mapped.getOrNull())
            }
        }
    }

    /**
     * Maps each membership state to a Boolean; any non-null info counts as membership.
     */
    private class ClubMembershipFlow(private val flow: StateFlow<ClubSubscribeInfo?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(ClubMembershipMapper(collector))
        }

        class ClubMembershipMapper(private val collector: FlowCollector<Boolean>) : FlowCollector<ClubSubscribeInfo?> {
            override suspend fun emit(value: ClubSubscribeInfo?) {
                collector.emit(value != null)
            }
        }
    }
}
