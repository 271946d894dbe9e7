/*
 * Builds the ordered list of shop screen sections from shop items, the deals response, box
 * outcomes, user cards, bonuses and boosts, along with the card state shown for each daily deal.
 * buildShopItems appends sections in a fixed order: club banner, ads banner, wheel and unopened
 * boxes come first. Then, for each group (collections, super pass, bags, daily deals, bonuses,
 * card packs), it adds the banner packs anchored above, the group's own section, and the banner
 * packs anchored below. Along the way it reads and writes shared preferences and emits true on the
 * collections and bags anchor flags when those sections are added.
 */
package app.error

import android.content.Context
import app.state.FlagPair
import app.state.ListFlags
import app.shopdetails.Rarity
import app.shopdetails.ThumbnailAssetCameraUi
import bags.LocalContentBag
import app.bonus2.Measurement
import bonusitem.ui.BonusItem
import bonusitem.ui.BonusItemPrice
import bonusitem.ui.BonusItems
import bonuslabels.blockerIconBig
import bonuslabels.boostIconBig
import bonuslabels.levelLabel
import app.boost.Boost
import cardpack.CardPackPreference
import app.cardpack.ui.CardPackContainerUi
import app.cardpack.ui.CtaState
import app.model.card.CardItem
import app.shop.club.ShopClubBannerUiState
import app.image.AssetThumbnailUi
import app.image.CollectionBannerUi
import app.image.ShopCollectionUi
import com.selmenix.data.managers.SharedPrefs
import com.selmenix.squad.R
import app.dailycard.DailyCardUi
import app.ui.dailydeal.DailyDeal
import app.ui.dailydeal.StarLevel
import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.Duration as TimeInterval
import deals.DealsResponse
import app.section.DealSelection
import formatting.formatInteger
import app.ui.icons.AppIconConfig
import app.ui.icons.RewardIcons
import app.zaldevo.ZaldeVoProgressionUi
import app.reward4.CardRarity as ZaldeVoRarity
import app.zaldevo.ZaldeVoUi
import listutils.takeIfMatches
import notifications.DailyDealNotificationDto
import app.branodor.ShopBranodorBoxUiStateMapper
import app.branodor.ShopBranodorBundleUiState
import app.sections.Section
import hashing.CardRarity
import hashing.CollectionAsset
import app.shopitem.BoxOutcome
import app.shopitem.ScrollPosition
import app.shopitem.SectionGroup
import app.shopitem.ShopItem
import app.ui.timer.TimeLeftFormatter
import app.ui.timer.TimerIcons
import app.shop.ui2.ShopTimerUi
import units.dpSize
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds the context used for strings, the shared preferences that track purchased deals and
 * remembered bags, the two anchor flag holders it emits to, and the mapper that turns asset list
 * items into Branodor box states.
 */
class ShopStateFactory(
    private val appContext: Context,
    private val sharedPreferences: com.selmenix.data.managers.SharedPrefs,
    private val collectionsAnchorManager: ListFlags,
    private val bagsAnchorManager: FlagPair,
    private val shopBranodorBoxUiStateConverter: ShopBranodorBoxUiStateMapper
) {

    /**
     * Turns one daily deal into card UI. If the user owns the deal's card, it shows progression
     * and a level label. Otherwise it shows an unlock label with no progression. The club price is
     * used only when isClub is true and the deal has a club price.
     */
    fun buildCardState(deal: DailyDeal, userCards: List<CardItem>, isClub: Boolean): DailyCardUi {
        // If several user cards share the deal's card id, the first one wins. No match sends the
        // deal down the unowned branch.
        val userCard = userCards.firstOrNull { it.card.id == deal.cardId }
        // This when has no else branch, so it must cover every StarLevel value to compile.
        val dealRarity = when (deal.rarity) {
            StarLevel.STAR_ONE -> ZaldeVoRarity.ONE_STAR
            StarLevel.STAR_TWO -> ZaldeVoRarity.TWO_STARS
            StarLevel.STAR_THREE -> ZaldeVoRarity.THREE_STARS
            StarLevel.EPIC -> ZaldeVoRarity.EPIC
        }
        // Owned branch. asCardInfo may yield null, and then progression is null and the label is
        // empty.
        if (userCard != null) {
            val cardInfo = userCard.asCardInfo()
            // Progression is dropped unless both counts are non-zero. For example, userQuantity 0
            // with cardsQuantityNextLevel 10 gives null.
            val cardProgression = cardInfo
                ?.let { cardInfo ->
                    ZaldeVoProgressionUi(
                        cardsQuantity = cardInfo.userQuantity,
                        cardsQuantityNextLevel = cardInfo.cardsQuantityNextLevel
                    ).takeIf { cardInfo.userQuantity != 0 && cardInfo.cardsQuantityNextLevel != 0 }
                }
            // A label is produced only for levels 1 to 5. Level 0 or level 6 gives an empty
            // string.
            val levelLabel = cardInfo
                ?.let { appContext.getString(R.string.card_level, cardInfo.userLevel).takeIf { cardInfo.userLevel in 1..5 } }
                ?: ""
            // For example, isClub true with clubPrice 120 and price 150 gives 120. If clubPrice is
            // null, the result is 150.
            val price = if (isClub) deal.clubPrice ?: deal.price else deal.price
            // Purchase state comes from the set of deal ids stored in shared preferences, so it
            // persists across builds.
            val isPurchased = deal.id in sharedPreferences.shopDailyDealsPurchased
            // In this branch an EPIC deal is always reported as purchased. isClub is true only
            // when the user is a club member and a club price exists.
            return DailyCardUi(
                dealId = deal.id,
                cardId = deal.cardId,
                zaldeVoUi = ZaldeVoUi(
                    isOwned = true,
                    rarity =  dealRarity,
                    imageUrl =  deal.assetUrl,
                    cardProgressionUi = cardProgression,
                ),
                title =  deal.name,
                label = levelLabel,
                price =  price,
                isPurchased =  isPurchased || deal.rarity == StarLevel.EPIC,
                isClub = isClub && deal.clubPrice != null
            )
        } else {
            // Unowned branch. The card is marked not owned, and EPIC deals are not forced to
            // purchased here.
            return DailyCardUi(
                dealId = deal.id,
                cardId = deal.cardId,
                zaldeVoUi = ZaldeVoUi(
                    isOwned = false,
                    rarity = dealRarity,
                    imageUrl = deal.assetUrl,
                    cardProgressionUi = null
                ),
                title =  deal.name,
                label = appContext.getString(R.string.shop_daily_deal_unlock),
                price =  if (isClub) deal.clubPrice ?: deal.price else deal.price,
                isPurchased = deal.id in sharedPreferences.shopDailyDealsPurchased,
                isClub = isClub && deal.clubPrice != null
            )
        }
    }

    /**
     * Suspends because it emits to the anchor flags. Sections are appended in call order, so
     * moving a block changes where it appears on screen.
     */
    suspend fun buildShopItems(
        bundles: List<ShopItem>,
        showWheel: Boolean,
        boxesOutcomes: List<BoxOutcome>,
        pendingTransactionId: String?,
        dealsResponse: DealsResponse,
        userCards: List<CardItem>,
        dailyDealsNotificationDto: DailyDealNotificationDto?,
        bonuses: List<Measurement>,
        boosts: List<Boost>,
        showBranodorInfo: Boolean,
        packPreference: Set<CardPackPreference>,
        pendingBundles: List<String>,
        isClub: Boolean
    ): List<Section> = mutableListOf<Section>().apply {
        // Only non-club users see the club banner, which advertises the coin and diamond
        // multipliers from the response.
        if (isClub.not()) {
            add(
                Section.ClubBannerSection(
                    ShopClubBannerUiState(
                        coinMultiplier = dealsResponse.clubBanner.coinsMultiplier,
                        diamondMultiplier = dealsResponse.clubBanner.diamondsMultiplier
                    )
                )
            )
        }
        // The ads banner is added only when showBranodorInfo is true.
        if (showBranodorInfo) add(Section.AdsBannerSection)
        if (showWheel) add(Section.ZalnoNiaSection())
        // Only unopened outcomes are listed. A box is highlighted when its transaction id equals
        // pendingTransactionId, and a null pending id highlights none.
        boxesOutcomes.filter { it.isOpened.not() }.forEach {
            add(
                when (it) {
                    is BoxOutcome.ImageOutcome -> Section.PendingBoxesSection.PendingBoxImageSection(
                        transactionId = it.transactionId,
                        title = appContext.getString(R.string.box_claim_title),
                        label = it.name,
                        isHighlighted = it.transactionId == pendingTransactionId,
                        metadata = Section.PendingBoxesSection.PendingBoxMetadata(it.transactionId),
                        imageUrl = it.imageUrl
                    )

                    is BoxOutcome.CountOutcome -> Section.PendingBoxesSection.PendingBoxCountSection(
                        transactionId = it.transactionId,
                        title = appContext.getString(R.string.common_diamonds),
                        label = "x${NumberFormat
                            .getNumberInstance((Locale.FRANCE))
                            .format((it.count))}",
                        isHighlighted = it.transactionId == pendingTransactionId,
                        metadata = Section.PendingBoxesSection.PendingBoxMetadata(it.transactionId),
                        image = R.drawable.ic_diamond_big
                    )

                    is BoxOutcome.NameOutcome -> Section.PendingBoxesSection.PendingBoxCountSection(
                        transactionId = it.transactionId,
                        title = appContext.getString(R.string.box_claim_title),
                        label = it.name,
                        isHighlighted = it.transactionId == pendingTransactionId,
                        metadata = Section.PendingBoxesSection.PendingBoxMetadata(it.transactionId),
                        image = R.drawable.ic_bundle_banner
                    )
                }
            )
        }
        // Each group follows the same pattern: its banner packs anchored ABOVE, then the group's
        // section if any, then those anchored BELOW.
        addAll(
            bundles.filterCollectionsPacksBundles(SectionGroup.COLLECTIONS, ScrollPosition.ABOVE)
                .buildBundleItems(appContext, DealSelection.COLLECTIONS)
        )
        // The collections section is added only when the response holds collections. An empty list
        // also skips the anchor emit.
        if (dealsResponse.shopCollections.isNotEmpty()) {
            add(
                Section.CollectionsSection(dealsResponse.shopCollections.map {
                    // The current time is taken once per collection so that the timer text and the
                    // timer icon agree.
                    val now = DateTime.now()
                    // A missing start or end time is passed to the timer helpers as DateTime.MIN.
                    // The assets count includes only LIMITED, RARE and LEGENDARY assets, leaving
                    // out COMMON.
                    ShopCollectionUi(
                        bannerUrl = it.bannerUrl,
                        title = it.title,
                        collectionTimer = ShopTimerUi(
                            text = appContext.getString(R.string.shop_branodor_collection_sales_end),
                            timeLeft = TimeLeftFormatter.formatTimeLeft(
                                context = appContext,
                                now = now,
                                timeEnd = it.endTime ?: DateTime.MIN
                            ),
                            icon = TimerIcons.pickTimerAnimation(
                                currentTime = now,
                                timeStart = it.startTime ?: DateTime.MIN,
                                timeEnd = it.endTime.let { it ?: DateTime.MIN }
                            )
                        ),
                        collectionBanner = CollectionBannerUi(
                            assetsCount = it.assets.count { it.rarity == CardRarity.LIMITED } +
                                it.assets.count { it.rarity == CardRarity.RARE } +
                                it.assets.count { it.rarity == CardRarity.LEGENDARY },
                            description = it.description,
                            assets = it.assets.let { list ->
                                // Always show seven thumbnails, repeating the assets when there are fewer
                                val fakeList = when {
                                    // For example, ten assets keep the first seven, while three
                                    // assets A, B and C repeat as A B C A B C A.
                                    list.size >= 7 -> list.take(7)
                                    // The empty case must come before the modulo branch, because i
                                    // % 0 would throw ArithmeticException.
                                    list.isEmpty() -> emptyList()
                                    else -> List(7) { i -> list[i % list.size] }
                                }
                                // Each chosen asset is converted with toCardUiModel, always
                                // unselected.
                                fakeList.map { asset -> asset.toCardUiModel() }
                            }
                        ),
                        metadata = ShopCollectionUi.Metadata(it.id)
                    )
                })
            )
            // Enables the collections anchor only after the section has been added to the list.
            collectionsAnchorManager.enabled.emit(true)
        }
        addAll(
            bundles.filterCollectionsPacksBundles(SectionGroup.COLLECTIONS, ScrollPosition.BELOW)
                .buildBundleItems(appContext, DealSelection.COLLECTIONS)
        )
        addAll(
            bundles.filterCollectionsPacksBundles(SectionGroup.SUPER_PASS, ScrollPosition.ABOVE)
                .buildBundleItems(appContext, DealSelection.SUPER_PASS)
        )
        // Shown to non-club users while the current time is not after the season end, so at
        // exactly the end time it still shows.
        with(dealsResponse.season) {
            // Uppercasing uses Locale.ROOT so the title does not change with the device language.
            // The label is null when the season has no number.
            if (isClub.not() && DateTime.now().isAfter(end).not()) {
                add(
                    Section.TelsaToSection(
                        id = "super_pass",
                        imgURl = bannerImage,
                        label = number?.let { appContext.getString(R.string.shop_telsato_season, it.toInt()) },
                        title = name.uppercase(Locale.ROOT),
                        order = 2,
                    )
                )
            }
        }
        addAll(
            bundles.filterCollectionsPacksBundles(SectionGroup.SUPER_PASS, ScrollPosition.BELOW)
                .buildBundleItems(appContext, DealSelection.SUPER_PASS)
        )
        // The Branodor section is only added when at least one AssetListItem exists. A box shows as
        // loading while its id is in pendingBundles.
        bundles.filterIsInstance<ShopItem.AssetListItem>()
            .map { bundle ->
                shopBranodorBoxUiStateConverter.toUiState(
                    box = bundle,
                    isLoading = bundle.id in pendingBundles,
                    isClub = isClub
                )
            }
            .takeIf { it.isNotEmpty() }?.let { list -> add(Section.BranodorSection(ShopBranodorBundleUiState(list))) }
        addAll(
            bundles.filterCollectionsPacksBundles(SectionGroup.BAGS, ScrollPosition.ABOVE)
                .buildBundleItems(appContext, DealSelection.BAGS)
        )
        // The unsorted small image packs are kept, because the bag badges below are remembered in
        // that order.
        val smallImagePacks = bundles.filterIsInstance<ShopItem.Pack.SmallImagePack>()
        // The section reads items 0 to 2 of the sorted list, so MinThreeItemsPredicate must let
        // through only lists holding at least three items.
        smallImagePacks
            .sortedWith(DealEntityIndexComparator())
            .takeIfMatches(MinThreeItemsPredicate)?.let { item ->
                val bags = sharedPreferences.contentsBags
                // On first display, remember the badges of the first three bags
                if (bags.isEmpty()) {
                    // bags still holds the set read before this write, so on this first pass
                    // toDealUiModelBags receives the empty set.
                    sharedPreferences.contentsBags = sharedPreferences.contentsBags.toMutableSet().apply {
                        smallImagePacks.take(3).forEach {
                            // Packs without a badge are skipped, so fewer than three bags may be
                            // stored.
                            val bundleBadge = it.badge ?: return@forEach
                            add(LocalContentBag(it.id, bundleBadge.toString()))
                        }
                    }
                }
                // The first three sorted packs fill the top left, bottom left and bottom right
                // slots in that order.
                val bagsSection = Section.BagsSection(
                    topLeft = item[0].toDealUiModelBags(bags),
                    bottomLeft = item[1].toDealUiModelBags(bags),
                    bottomRight = item[2].toDealUiModelBags(bags),
                    order = 3
                )
                // Enables the bags anchor before the section is added.
                bagsAnchorManager.second.emit(true)
                add(bagsSection)
            }
        addAll(
            bundles.filterCollectionsPacksBundles(SectionGroup.BAGS, ScrollPosition.BELOW)
                .buildBundleItems(appContext, DealSelection.BAGS)
        )
        addAll(
            bundles.filterCollectionsPacksBundles(SectionGroup.DAILY_DEALS, ScrollPosition.ABOVE)
                .buildBundleItems(appContext, DealSelection.DAILY_DEALS)
        )
        // The daily deals section is added only when exactly three deals come back. Two or four
        // deals drop the section entirely.
        dealsResponse.dailyDeals
            .takeIf { it.size == 3 }
            ?.let {
                // The timer counts down to the first deal's nextDealDateTime, with DateTime.MIN as
                // the start. It is highlighted once any notification enable date has been
                // recorded.
                val now = DateTime.now()
                add(
                    Section.DailyDealSection(
                        timer = ShopTimerUi(
                            text = "",
                            timeLeft = TimeLeftFormatter.formatTimeLeft(
                                context = appContext,
                                now = now,
                                timeEnd = it[0].nextDealDateTime
                            ),
                            icon = TimerIcons.pickTimerAnimation(
                                currentTime = now,
                                timeStart = DateTime.MIN,
                                timeEnd = it[0].nextDealDateTime
                            )
                        ),
                        dealOne = buildCardState(it[0], userCards, isClub),
                        dealTwo = buildCardState(it[1], userCards, isClub),
                        dealThree = buildCardState(it[2], userCards, isClub),
                        isHighlighted = dailyDealsNotificationDto?.lastNotificationEnableDate != null,
                        order = 3
                    )
                )
            }
        addAll(
            bundles.filterCollectionsPacksBundles(SectionGroup.DAILY_DEALS, ScrollPosition.BELOW)
                .buildBundleItems(appContext, DealSelection.DAILY_DEALS)
        )
        addAll(
            bundles.filterCollectionsPacksBundles(SectionGroup.BONUSES, ScrollPosition.ABOVE)
                .buildBundleItems(appContext, DealSelection.BONUSES)
        )
        // The bonuses section is always added. A kind whose list does not hold exactly three
        // entries becomes an empty BonusItems, so boosts and blockers fall back independently.
        add(Section.BonusesSection(
            boostsItem = bonuses.filterIsInstance<Measurement.DoubleMeasurement>()
                .map {
                    // The count owned is the Weltavik of the same level, or 0 when there is none.
                    // The percentage truncates, so 0.25 shows 25 and 0.155 shows 15.
                    BonusItem(
                        account = boosts.filterIsInstance<Boost.Weltavik>()
                            .firstOrNull { boost -> boost.level == it.level }
                            ?.count
                            ?: 0,
                        bonusIcon = boostIconBig(it.level),
                        bonusName = appContext.getString(R.string.shop_boost_percentage, (it.doubleValue * 100).toInt()),
                        bonusLevel = levelLabel(it.level, appContext),
                        price = BonusItemPrice(
                            quantity = if (isClub && it.threshold != null) it.threshold!! else it.priority,
                            isInClubPrice = isClub && it.threshold != null
                        ),
                        metadata = BonusItem.Metadata(it.id),
                    )
                }
                .let { list ->
                    if (list.size == 3) {
                        // Items keep the order of the bonuses list, with no sorting applied here.
                        BonusItems(
                            first = list[0],
                            second = list[1],
                            third = list[2],
                            isHighlighted = false
                        )
                    } else {
                        BonusItems()
                    }
                },
            blockersItem = bonuses.filterIsInstance<Measurement.IntMeasurement>()
                .map {
                    // The owned count comes from the Blocker boost of the same level, or 0 when
                    // there is none. The name shows the integer value. For example, with isClub
                    // true, threshold 40 and priority 60, the price is 40 and it is marked as a
                    // club price.
                    BonusItem(
                        account = boosts.filterIsInstance<Boost.Blocker>()
                            .firstOrNull { boost -> boost.level == it.level }
                            ?.count
                            ?: 0,
                        bonusIcon = blockerIconBig(it.level),
                        bonusName = appContext.getString(R.string.shop_blocker_blocked_coins, it.intValue.toString()),
                        bonusLevel = levelLabel(it.level, appContext),
                        price = BonusItemPrice(
                            quantity = if (isClub && it.threshold != null) it.threshold!! else it.priority,
                            isInClubPrice = isClub && it.threshold != null
                        ),
                        metadata = BonusItem.Metadata(it.id)
                    )
                }
                .let { list ->
                    if (list.size == 3) {
                        BonusItems(
                            first = list[0],
                            second = list[1],
                            third = list[2],
                            isHighlighted = false
                        )
                    } else {
                        BonusItems()
                    }
                },
            order = 3
        ))
        addAll(
            bundles.filterCollectionsPacksBundles(SectionGroup.BONUSES, ScrollPosition.BELOW)
                .buildBundleItems(appContext, DealSelection.BONUSES)
        )
        addAll(
            bundles.filterCollectionsPacksBundles(SectionGroup.CARDS_PACKS, ScrollPosition.ABOVE)
                .buildBundleItems(appContext, DealSelection.CARDS_PACKS)
        )
        // Card packs are mapped only when the response holds some. An empty list adds no section
        // at all.
        dealsResponse.cardPacks
            .takeIf { it.isNotEmpty() }
            ?.map { pack ->
                val purchise = packPreference
                    .firstOrNull { it.endDate == pack.endDate.toString() && it.cardPackId == pack.id }
                    .let { preferences ->
                        when {
                            // A preference matches a pack by both its id and its end date string,
                            // so a new end date starts a fresh count. Without a match, the pack
                            // can be bought.
                            preferences == null -> true
                            // With a limit of 2, two recorded purchases give false and one gives
                            // true. A pack without a limit stays purchasable.
                            pack.limit != null -> preferences.userPurchase < pack.limit
                            else -> true
                        }
                    }
                // Purchasable packs get a price CTA, and all others get a disabled CTA with a
                // countdown.
                val cta = if (purchise) {
                    val clubAmount = pack.price.clubAmount
                    // Currency ordinal 0 is coins, 1 is diamonds
                    if (isClub && clubAmount != null) {
                        // Any currency ordinal other than 0 or 1 throws
                        // NoWhenBranchMatchedException, which propagates out of buildShopItems and
                        // loses the whole section list.
                        val icon = when (pack.price.currency.ordinal) {
                            0 -> AppIconConfig.withSize(RewardIcons.coinIcons.res, dpSize(18f, 18f))
                            1 -> AppIconConfig.withSize(RewardIcons.diamondIcons.res, dpSize(18f, 18f))
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The club CTA uses the formatted club amount and an 18 by 18 dp icon. The
                        // default CTA uses the regular amount and a small drawable.
                        CtaState.Club(amount = formatInteger(clubAmount), icon = icon)
                    } else {
                        val icon = when (pack.price.currency.ordinal) {
                            0 -> R.drawable.ic_coin_small
                            1 -> R.drawable.ic_diamond_small
                            else -> throw NoWhenBranchMatchedException()
                        }
                        CtaState.Default(amount = formatInteger(pack.price.amount), icon = icon)
                    }
                } else {
                    // A pack whose end date has passed shows an empty string instead of a
                    // countdown.
                    val remainingTime = DateTime.now().let { date ->
                        if (pack.endDate.isBefore(date)) "" else {
                            TimeInterval.between(date, pack.endDate).seconds.let {
                                // Hours are not wrapped at 24. For example, 90061 seconds gives 25
                                // hours, 1 minute and 1 second, shown as 25:01:01.
                                val hours = it / 3600
                                val minutes = ((it / 60) % 60).toInt()
                                val seconds = (it % 60).toInt()
                                String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                            }
                        }
                    }
                    CtaState.Disable(remainingTime)
                }
                // canShowProbabilities is taken from the pack's showEpic flag.
                CardPackContainerUi(
                    id = pack.id,
                    cta = cta,
                    title = pack.title,
                    canShowProbabilities = pack.showEpic,
                    imageUrl = pack.imageUrl
                )
            }?.let { containers -> add(Section.CardsPackSection(containers)) }
        // The final banner packs, anchored below the card packs, end the list.
        addAll(bundles.filterCollectionsPacksBundles(SectionGroup.CARDS_PACKS, ScrollPosition.BELOW).buildBundleItems(appContext, DealSelection.CARDS_PACKS))
    }

    /**
     * Keeps only Pack items whose anchor group and anchor position both match. Other ShopItem
     * kinds never appear as banner packs.
     */
    private fun List<ShopItem>.filterCollectionsPacksBundles(
        group: SectionGroup,
        position: ScrollPosition
    ): List<ShopItem.Pack> = filterIsInstance<ShopItem.Pack>()
        .filter { it.anchor == group && it.anchorPosition == position }

    /**
     * Builds box sections from visible banner packs only, with ids prefixed "Bundle ". The result
     * is sorted with DealSummaryComparator before it is returned.
     */
    private fun List<ShopItem.Pack>.buildBundleItems(context: Context, selection: DealSelection): List<Section.BoxSection> {
        return this.filterIsInstance<ShopItem.Pack.BannerPack>()
            .filter { it.isHidden.not() }
            .map {
                // The timer uses the pack's icon value as its end time. A null end time or one
                // already in the past leaves the timer null.
                val now = DateTime.now()
                Section.BoxSection(
                    id = "Bundle ${it.id}",
                    dealSelection = selection,
                    bannerImageUrl = it.backgroundImage,
                    timer = it.icon.takeIf { end -> end != null && end.isBefore(now).not() }?.let { end ->
                        ShopTimerUi(
                            text = context.getString(R.string.shop_branodor_collection_sales_end),
                            timeLeft = TimeLeftFormatter.formatTimeLeft(context, now, end),
                            icon = TimerIcons.pickTimerAnimation(now, DateTime.MIN, end)
                        )
                    },
                    order = it.order,
                    metadata = Section.BoxSection.BoxMetadata(id = it.id)
                )
            }.sortedWith(DealSummaryComparator())
    }

    /**
     * Converts a collection asset into a thumbnail, mapping COMMON to BASIC and keeping the other
     * rarities. The camera position, crop and scale are copied field by field.
     */
    private fun CollectionAsset.toCardUiModel() = AssetThumbnailUi(
        imageUrl = this.thumbnail,
        rarity = when (rarity) {
            CardRarity.COMMON -> Rarity.BASIC
            CardRarity.LIMITED -> Rarity.LIMITED
            CardRarity.RARE -> Rarity.RARE
            CardRarity.LEGENDARY -> Rarity.LEGENDARY
        },
        camera = ThumbnailAssetCameraUi(
            positionX = camera.positionX,
            positionY = camera.positionY,
            cropWidth = camera.cropWidth,
            cropHeight = camera.cropHeight,
            scale = camera.scale
        ),
        isSelected = false
    )
}
