/*
 * Maps GraphQL shop responses into app models for packs, the season pass, collections, daily deals
 * and summary data. Several mappers check ids against the stored "new" sets in SharedPrefs and
 * emit to shared flag holders as a side effect. A missing required field throws
 * FlowCancelledException, which aborts the whole mapping rather than skipping one item. Missing
 * image text falls back to "".
 */
package shop2

import api.FlowCancelledException
import app.data.collections.LocalCollection
import app.graphql.FetchDotDataQuery
import app.graphql.FetchShopDatasQuery
import app.graphql2.CameraThumbnail
import app.graphql2.DailyDeal
import app.graphql2.ShopCollection
import app.inputs.Rarity
import app.inputs.SectionType
import app.shop.packs.Currency
import app.shop.packs.PackOffer
import app.shop.packs.PackSelection
import shop.season.ShopSeason
import app.shop2.ShopDotData
import app.state.BoolHolder
import app.state.ListFlags
import app.state.PairedFlags
import app.ui.dailydeal.DailyDeal as DailyDealCard
import app.ui.dailydeal.StarLevel
import app.media.takeIfMatches
import bags.LocalBag
import com.selmenix.data.managers.SharedPrefs
import hashing.CardRarity
import hashing.CollectionAsset
import hashing.ThumbnailAssetCamera

/**
 * Builds one PackSelection per usable pack, then reports through hasNewPacks. Null entries and
 * packs with no positive price are dropped, while a pack with a missing name aborts the whole
 * call.
 */
suspend fun filterUnseenPacks(
    list: List<FetchShopDatasQuery.CardPack?>,
    prefs: SharedPrefs,
    hasNewPacks: BoolHolder,
    nextReleaseDateTime: h90.h_2
): List<PackSelection> {
    return list.mapNotNull { item ->
        val pack = item ?: return@mapNotNull null
        // Diamonds take precedence over coins. For example, priceDiamonds 0 with priceCoins 500
        // yields a COINS offer. A club price is kept only when it is also positive; otherwise it
        // is null.
        val cur = (pack.priceDiamonds
            ?.takeIf(DiamondIdPredicate)
            ?.let { PackOffer(
                id = it,
                clubPriceId = pack.clubPriceDiamonds
                    ?.takeIf(DiamondAmountPredicate),
                currency = Currency.DIAMONDS
            )
            } ?: pack.priceCoins
            ?.takeIf(CoinIdPredicate)
            ?.let { PackOffer(
                id = it,
                clubPriceId = pack.clubPriceCoins
                    ?.takeIf(CoinAmountPredicate),
                currency = Currency.COINS
            ) }) ?: return@mapNotNull null
        // isPandga becomes true once any item level reaches 4, for example levels 1, 3, 4. A pack
        // with no items or no levels gives false.
        PackSelection(
            id = pack.id,
            description = pack.description,
            name = pack.name ?: throw FlowCancelledException,
            priceId = cur,
            imageUrl = pack.imageUrl ?: "",
            isPandga = pack.items
                ?.mapNotNull { it?.level }
                ?.maxOrNull()
                ?.let { it >= 4 }
                ?: false,
            dailyBuyLimit = pack.dailyBuyLimit,
            nextReleaseDateTime = nextReleaseDateTime
        )
    }.also { packs ->
        // Flags whether any pack id is not yet stored in prefs
        val packIds = packs.map(PackSelection::id)
        // Emits on every call, so an empty input sends false. Only the ids of packs that survived
        // the mapping are checked.
        hasNewPacks.source.emit(packIds.filterNot { it in prefs.getNewPacks() }.isNotEmpty())
    }
}

suspend fun mapSeason(
    pass: FetchShopDatasQuery.CurrentPass,
    prefs: SharedPrefs,
    flags: PairedFlags
): ShopSeason {
    // The flag is raised before title and end are checked, so a pass that then throws has still
    // set it. Nothing here ever emits false.
    if (pass.id !in prefs.getNewSeasons()) {
        flags.second.emit(true)
    }
    return ShopSeason(
        number = pass.seasonNumber,
        id = pass.id,
        name = pass.title ?: throw FlowCancelledException,
        bannerImage = pass.shopBannerUrl ?: "",
        end = pass.endDatetime ?: throw FlowCancelledException
    )
}

suspend fun mapCardSet(
    shopCollection: ShopCollection,
    prefs: SharedPrefs,
    flags: ListFlags
): hashing.ShopCollection {
    // A missing start time becomes an empty string, so the key looked up in prefs depends on both
    // the id and the start time.
    val localCollection = LocalCollection(
        id = shopCollection.id,
        startTime = shopCollection.startDatetime?.toString() ?: ""
    )
    // Entries equal to the key are removed before it is prepended, so it is not listed twice.
    if (localCollection !in prefs.getNewCollections()) {
        // Moves the collection to the front of the list
        flags.items.emit(listOf(localCollection) + flags.items.value.filter { it != localCollection })
    }
    // The flag update above stays in place even when this step throws for a missing collection or
    // banner. A missing asset list becomes empty, but any asset lacking a thumbnail, a known
    // rarity or a camera rect fails the whole collection.
    return shopCollection.collection
        ?.let { collection ->
            collection.bannerUrl?.let { bannerUrl ->
                hashing.ShopCollection(
                    id = shopCollection.id,
                    bannerUrl = bannerUrl,
                    title = collection.title ?: throw FlowCancelledException,
                    description = collection.description ?: throw FlowCancelledException,
                    assets = collection.assets
                        ?.map { entry ->
                            CollectionAsset(
                                thumbnail = entry.asset
                                    .thumbnail ?: throw FlowCancelledException,
                                rarity = when (entry.asset.rarity) {
                                    // Only these four rarities map; any other value cancels the
                                    // mapping.
                                    Rarity.basics -> CardRarity.BASIC
                                    Rarity.limited -> CardRarity.LIMITED
                                    Rarity.rare -> CardRarity.RARE
                                    Rarity.legendary -> CardRarity.LEGENDARY
                                    else -> throw FlowCancelledException
                                },
                                camera = entry.asset
                                    .thumbnailCamera
                                    ?.thumbnailAssetCamera
                                    ?.toRect()
                                    ?: throw FlowCancelledException
                            )
                        } ?: emptyList(),
                    startTime = shopCollection.startDatetime,
                    endTime = shopCollection.endDatetime
                )
            }
        }
        ?: throw FlowCancelledException
}

/**
 * Every card field is read through deal.item and onCard, and any missing link throws
 * FlowCancelledException instead of producing a partial card. The numeric deal id becomes a
 * string.
 */
fun toCardInfo(deal: DailyDeal): DailyDealCard {
    return DailyDealCard(
        id = deal.id.toString(),
        cardID = (deal.item ?: throw FlowCancelledException)
            .onCard
            ?.id
            ?: throw FlowCancelledException,
        assetUrl = (deal.item ?: throw FlowCancelledException)
            .onCard
            ?.team
            ?.shirtUrlHome
            ?: throw FlowCancelledException,
        rarity = when ((deal.item ?: throw FlowCancelledException).onCard?.level ?: throw FlowCancelledException) {
            // Levels 1 to 3 map to star counts, and level 4 maps to EPIC.
            1 -> StarLevel.ONE_STAR
            2 -> StarLevel.TWO_STAR
            3 -> StarLevel.THREE_STAR
            4 -> StarLevel.EPIC
            else -> TODO()
        },
        name = (deal.item ?: throw FlowCancelledException)
            .onCard
            ?.team
            ?.name
            ?: throw FlowCancelledException,
        price = deal.price,
        clubPrice = deal.clubPrice,
        nextDealDateTime = deal.nextReleaseDateTime ?: h90.h_2.c
    )
}

fun toInventorySummary(data: FetchDotDataQuery.Data): ShopDotData {
    // Missing dailyShopItems gives an empty list. Bags are cut to three before boxes without
    // updatedItemsAt are dropped, so fewer than three may remain. Null boxes fail the type filter.
    return (data.dailyShopItems
        ?.map { it.id.toString() }
        ?: emptyList()).let { dailies ->
            // The first three bags by position order
            val freeBags = data.allAvailableBoxes
                ?.filter { it?.type == SectionType.bag }
                ?.sortedWith(ItemRankComparator())
                ?.take(3)
                ?.mapNotNull { box ->
                    box?.updatedItemsAt
                        ?.let { LocalBag(
                            id = box.id,
                            lastUpdate = it.toString()
                        ) }
                } ?: emptyList()
            // Kits without a start time are skipped. The start time is stored via toString, like
            // the keys mapCardSet builds.
            val freeKits = data.assetAvatar2dCollections.mapNotNull { kit ->
                kit.startDatetime
                    ?.let { LocalCollection(
                        id = kit.id,
                        startTime = it.toString()
                    ) }
            }
            ShopDotData(
                dailyDealsIds = dailies,
                bagsIds = freeBags,
                collectionsIds = freeKits
            )
        }
}

/**
 * Converts the camera position to floats. A missing crop width, crop height or scale becomes
 * Float.MIN_VALUE, which is the smallest positive float, not zero.
 */
fun CameraThumbnail.toRect(): ThumbnailAssetCamera {
    return ThumbnailAssetCamera(
        positionX = position.x.toFloat(),
        positionY = position.y.toFloat(),
        cropWidth = crop
            ?.w
            ?.toFloat() ?: Float.MIN_VALUE,
        cropHeight = crop
            ?.h
            ?.toFloat() ?: Float.MIN_VALUE,
        scale = scale
            ?.toFloat() ?: Float.MIN_VALUE
    )
}
