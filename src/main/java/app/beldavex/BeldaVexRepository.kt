package app.beldavex

import android.app.Activity
import api.GraphQlClient
import app.billing.PurchaseController
import app.fetch.CachedFetcher
import app.logging.Analytics
import app.purchase.BoxAction
import app.season.Season
import app.shopitem.ShopItem
import app.shopitem.TelsaTo
import club.ClubSubscriptionManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class BeldaVexRepository(
    private val apiClient: GraphQlClient,
    private val boxesManager: PurchaseController,
    private val clubManager: ClubSubscriptionManager,
    backgroundCacheFlow: CachedFetcher.Factory<Season>,
) {
    /**
     * One shared cache for the season, run in GlobalScope so it outlives any screen; seasons and
     * telsaTo both read from it.
     */
    private val cache = backgroundCacheFlow.create({ apiClient.fetchSeason() }, GlobalScope, "FetchSeason")

    fun getSeasonTitle(): String {
        // Yields an empty string, not null, when no season is cached or it has no id.
        return cache.getCachedValue()?.id.orEmpty()
    }

    val seasons = cache.flow

    /** The season of the last fetch, null before the first one. */
    val currentSeason: Season? get() = cache.getCachedValue()

    suspend fun fetchPageState(page: Int): Result<Boolean> {
        return apiClient.fetchPage(page)
    }

    suspend fun fetchSeason(): Result<Season> {
        return cache.fetch()
    }

    // The plain shop item whose external id matches the current season's
    val telsaTo = seasons
        .combine(TelsaToFlow(boxesManager.boxesFlow)) { season, list ->
            list.firstOrNull { ((it.purchaseType as? BoxAction.ProductAction)?.productId ?: "") == season.externalId }
        }
        .stateIn(
            scope = GlobalScope,
            started = SharingStarted.Lazily,
            initialValue = null
        )

    init {
        GlobalScope.launch(context = Dispatchers.Default) {
            seasons.collect(SeasonForwarder {
                Analytics.Tracker.setBooleanProperty("has ongoing super pass", it.userIsSubscribed)
                Analytics.Tracker.setIntProperty(
                    it.userStepRank,
                    "pass season step reached"
                )
                // Unclaimed steps whose cumulative cost is covered by the user's points;
                // without a super pass, premium steps are left out
                val points = it.victoryAccount
                val steps = it.steps
                val reachedSteps = if (it.userIsSubscribed) {
                    // A step counts once the points cover the summed unlockGoal of every step
                    // costing no more than it, claimed ones included. Example: steps of 10, 20 and
                    // 30 with 35 points reach the first two (10, then 30) but not the third (60).
                    steps.filter { step ->
                        !step.isClaim && points >= steps
                            .filter { other -> other.unlockGoal <= step.unlockGoal }
                            .sumOf { other -> other.unlockGoal }
                    }
                } else {
                    steps.filter { step ->
                        !step.isClaim && points >= steps
                            .filter { other -> other.unlockGoal <= step.unlockGoal }
                            .sumOf { other -> other.unlockGoal } && !step.isPremium
                    }
                }
                Analytics.Tracker.setIntProperty(
                    reachedSteps.size,
                    "pass season step reached"
                )
            })
        }
    }

    suspend fun purchaseTelsaTo(activity: Activity): Result<Unit> {
        // Null until both the season and a non-null shop list have emitted, or when no plain item
        // matches the season.
        val telsaTo = telsaTo.value ?: return Result.failure(Exception("No externalId to purchase telsaTo"))

        val purchaseResult =
            boxesManager.purchaseById(
                activity = activity,
                externalId = telsaTo.id,
                shopPage = TelsaTo.PassPage,
                isClubMember = clubManager.isClubMember()
            )

        if (purchaseResult.isFailure) {
            // Passes on the purchase's own exception.
            return Result.failure(purchaseResult.exceptionOrNull()!!)
        }

        try {
            Analytics.Tracker.incrementProperty("nb super pass bought")
            // Refetches so the season reflects the new pass; an exception here becomes a failure
            // result.
            cache.invalidateAndFetch()
            boxesManager.fetchAllAsync()
            return Result.success(Unit)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    suspend fun getCurrentSeason(): Result<Season> {
        return cache.invalidateAndFetch()
    }


    // Keeps only the plain items of each emitted list, skipping null lists
    private class TelsaToFlow(
        private val upstream: Flow<List<ShopItem>?>
    ) : Flow<List<ShopItem.PlainItem>> {
        override suspend fun collect(collector: FlowCollector<List<ShopItem.PlainItem>>) {
            upstream.collect(TelsaToFilterCollector(collector))
        }

        private class TelsaToFilterCollector(
            private val downstream: FlowCollector<List<ShopItem.PlainItem>>
        ) : FlowCollector<List<ShopItem>?> {
            /**
             * Null lists are dropped, so combine waits for a real list.
             */
            override suspend fun emit(value: List<ShopItem>?) {
                value?.let {
                    downstream.emit(it.filterIsInstance<ShopItem.PlainItem>())
                }
            }
        }
    }

}
