/*
 * Turns GraphQL query results into shop models and keeps the shop's dot and anchor state in step
 * with them. fetchCollections is the main path: it builds one DealsResponse from card packs,
 * avatar collections, card daily deals, the current pass and club multipliers. It checks the deal
 * ids against SharedPrefs and pushes a new-deal flag into dailyDealsAnchorDotManager. A missing
 * required part throws FlowCancelledException, which ends up as a failed Result. The other fetches
 * each map one query's response on its own.
 */
package shop2

import api.FlowCancelledException
import api.GraphQlClient
import app.graphql.FetchCollectionQuery
import app.graphql.FetchDotDataQuery
import app.graphql.FetchShopDatasQuery
import app.graphql.FetchUserAvatarItemsQuery
import app.inputs.OfferType
import app.inputs.Rarity
import app.shop2.ShopDotData
import app.state.BoolHolder
import app.state.BoolState
import app.state.ListFlags
import app.state.PairedFlags
import app.ui.spanned.orZero
import club.ClubMultipliers
import com.selmenix.data.managers.SharedPrefs
import deals.DealsResponse
import h90.h_2
import hashing.CardRarity
import hashing.CollectionAssetDetails
import hashing.ShopCollectionDetails
import hashing.ThumbnailAssetCamera
import i9.d0_2
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.media.takeIfMatches

/**
 * Builds shop data from GraphQL responses. Each fetch runs on the Dispatchers.IO dispatcher and reports
 * failure through Result.
 */
class CollectionsRepository(
    private val remoteRepository: GraphQlClient,
    private val sharedPreferences: SharedPrefs,
    private val collectionsAnchorManager: ListFlags,
    private val telsaToAnchorManager: PairedFlags,
    private val cardsPackDotManager: BoolHolder,
    private val dailyDealsAnchorDotManager: BoolState,
) {
    /**
     * A failed query passes through unchanged, and mapCatching turns an exception thrown by
     * toInventorySummary into a failure as well.
     */
    suspend fun fetchCatalog(): Result<ShopDotData> = withContext(Dispatchers.IO) {
        remoteRepository.fetchOperation(FetchDotDataQuery()).mapCatching { toInventorySummary(it) }
    }

    suspend fun fetchCollections(): Result<DealsResponse> = withContext(Dispatchers.IO) {
        // runCatching covers the whole block, so getOrThrow on a failed query and every
        // FlowCancelledException below both surface as Result.failure.
        runCatching {
            val response = remoteRepository.fetchOperation(FetchShopDatasQuery()).getOrThrow()

            // Without card packs there is no partial result, and the whole fetch fails.
            val apiCardPacks = response.cardPacks ?: throw FlowCancelledException

            val apiDailyShopItems = response.dailyShopItems
            val cardDailyShopItems =
                apiDailyShopItems?.firstOrNull { it.dailyDeal.type == OfferType.card }
            // Falls back to h_2.c when there is no card deal or it has no next release time. This
            // value is passed to filterUnseenPacks.
            val lastCardUpdateTime =
                cardDailyShopItems?.dailyDeal?.nextReleaseDateTime ?: h_2.c

            // A null from filterUnseenPacks fails the fetch, just like missing packs.
            val cardPackItems =
                filterUnseenPacks(apiCardPacks, sharedPreferences, cardsPackDotManager, lastCardUpdateTime) ?: throw FlowCancelledException

            val cardCollections =
                response.assetAvatar2dCollections.map { mapCardSet(it.shopCollection, sharedPreferences, collectionsAnchorManager) }

            // Card deals are only accepted as a set of exactly three
            val dailyShopItems =
                apiDailyShopItems
                    ?.filter { it.dailyDeal.type == OfferType.card }
                    ?.map { toCardInfo(it.dailyDeal) }?.takeIf { it.size == 3 }
            // True only when exactly three card deals exist and at least one id is missing from
            // shopDailyDeals. For example, ids a, b, c with a and b stored gives true; all three
            // stored gives false; a null list gives false.
            val result = dailyShopItems?.let { items ->
                val itemIds = items.map { it.id }
                itemIds.filter { id -> id !in sharedPreferences.shopDailyDeals }.isNotEmpty()
            } ?: false

            // This is set before the null check below. A response without a valid trio therefore
            // still resets the flag to false before the fetch fails.
            dailyDealsAnchorDotManager.source.value = result

            // Zero, two or four card deals, or a missing dailyShopItems list, all end here as a
            // failure.
            if (dailyShopItems == null) {
                throw FlowCancelledException
            }

            val telsaToItems = mapSeason(response.currentPass, sharedPreferences, telsaToAnchorManager)
            
            val clubShopInfo = response.clubShopInfos
            // selmeNixMultiplier becomes the coins multiplier and zalnoNiaMultiplier becomes the
            // keys multiplier.
            val clubMultipliers = ClubMultipliers(
                coins_multiplier = clubShopInfo.selmeNixMultiplier,
                keys_multiplier = clubShopInfo.zalnoNiaMultiplier
            )

            DealsResponse(
                deals = cardCollections,
                featured = dailyShopItems,
                cardPackDots = cardPackItems,
                telsaToDots = telsaToItems,
                clubShopInfos = clubMultipliers
            )
        }
    }

    /**
     * A null collectionId sends d0_2.a_2 as the id, and any other value is wrapped with d0_2.c_2.
     */
    suspend fun fetchCardDetails(collectionId: String?): Result<ShopCollectionDetails?> = withContext(Dispatchers.IO) {
        remoteRepository.fetchOperation(
            FetchCollectionQuery(id = if (collectionId == null) d0_2.a_2 else d0_2.c_2(collectionId))
        ).mapCatching { response ->
            val collectionInfo = response.assetAvatar2dCollections.firstOrNull()
            // An empty collection list is a success holding null, not a failure.
            if (collectionInfo == null) return@mapCatching null

            // When collection is null, the assets are empty and the title, subtitle and banner
            // fall back to empty strings, but the id and times are still filled.
            val collection = collectionInfo.collection

            // One asset without a camera throws, and mapCatching wraps it, so the
            // exception becomes a failed Result.
            val assets = collection?.assets?.map { assetWrapper ->
                val asset = assetWrapper.asset
                CollectionAssetDetails(
                    id = asset.id,
                    name = asset.name ?: "",
                    categoryName = asset.parentCategory?.name ?: "",
                    subCategoryName = asset.parentSubCategory?.name ?: "",
                    price = asset.price,
                    url = asset.model ?: "",
                    thumbnail = asset.thumbnail ?: "",
                    rarity = when (asset.rarity) {
                        // Only these three rarities carry over, and any other value becomes BASIC.
                        Rarity.LIMITED -> CardRarity.LIMITED
                        Rarity.RARE -> CardRarity.RARE
                        Rarity.LEGENDARY -> CardRarity.LEGENDARY
                        else -> CardRarity.BASIC
                    },
                    camera = asset.thumbnailCamera?.thumbnailAssetCamera?.toRect()
                        ?: throw FlowCancelledException,
                    isPurchased = asset.isPurchased,
                    trackingName = asset.trackingName ?: "",
                    zIndex = asset.zIndex.orZero()
                )
            } ?: emptyList()

            // A missing start or end time falls back to h_2.c, the same fallback used for the card
            // update time.
            ShopCollectionDetails(
                id = collectionInfo.id,
                startTime = collectionInfo.startDatetime ?: h_2.c,
                endTime = collectionInfo.endDatetime ?: h_2.c,
                title = collection?.title ?: "",
                subtitle = collection?.description ?: "",
                bannerUrl = collection?.bannerUrl ?: "",
                assets = assets
            )
        }
    }

    /**
     * This fetch uses map rather than mapCatching. Only a failed query yields a failed Result, and
     * an exception inside the mapping lambda is not captured into it.
     */
    suspend fun fetchDeals(): Result<List<CollectionAssetDetails>> = withContext(Dispatchers.IO) {
        // Only id, model, thumbnail and zIndex come from the response. The other fields are fixed,
        // e.g. price Int.MIN_VALUE and camera ThumbnailAssetCamera().
        remoteRepository.fetchOperation(FetchUserAvatarItemsQuery()).map { response ->
            response.userAvatar2d.selectedItems.map { item ->
                    CollectionAssetDetails(
                        id = item.id,
                        name = "",
                        categoryName = "",
                        subCategoryName = "",
                        price = Int.MIN_VALUE,
                        url = item.model ?: "",
                        thumbnail = item.thumbnail ?: "",
                        rarity = CardRarity.BASIC,
                        camera = ThumbnailAssetCamera(),
                        isPurchased = false,
                        trackingName = "",
                        zIndex = item.zIndex.orZero()
                    )
                }
        }
    }
}
