/*
 * Models the shop screen's sections as a sealed hierarchy, so a `when` over Section can cover
 * every case. Each section carries a string key and a DealSelection content type. Several
 * subclasses fix both values. BagsSection, BonusesSection, DailyDealSection and TelsaToSection
 * only default them, and BoxSection requires callers to supply them. PendingBoxesSection is a
 * second sealed level whose two variants share title, subtitle, highlight flag and metadata,
 * always under DealSelection.PENDINGS_BOXES.
 */
package app.sections

import app.bag.model.BagUi
import app.cardpack.ui.CardPackContainerUi
import app.dailycard.DailyCardUi
import app.image.ShopCollectionUi
import app.branodor.ShopBranodorBundleUiState
import app.section.DealSelection
import app.shop.club.ShopClubBannerUiState
import app.shop.ui2.ShopTimerUi
import bonusitem.ui.BonusItemsUi as BonusItems

/**
 * Both values are stored per instance, so subclasses with overridable parameters can produce
 * sections that differ from their defaults.
 */
sealed class Section(val key: String, val contentType: DealSelection) {
    data object AdsBanner : Section("ads_banner", contentType = DealSelection.ADS_BANNER)

    /**
     * With no arguments this builds a highlighted section holding three default BagUi slots, and
     * all three slots are always present.
     */
    class BagsSection(
        key: String = "bags",
        contentType: DealSelection = DealSelection.BAGS,
        val highlighted: Boolean = true,
        val first: BagUi = BagUi(),
        val second: BagUi = BagUi(),
        val third: BagUi = BagUi(),
    ) : Section(key, contentType = contentType)

    class BonusesSection(
        key: String = "bonuses",
        contentType: DealSelection = DealSelection.BONUSES,
        val boosts: BonusItems = BonusItems(),
        val blockers: BonusItems = BonusItems()
    ) : Section(key, contentType = contentType)

    /**
     * No defaults, so several box sections can coexist under distinct caller-chosen keys, and
     * layout may be absent.
     */
    class BoxSection(
        key: String,
        contentType: DealSelection,
        val backgroundImageUrl: String,
        val layout: ShopTimerUi?,
        val count: Int,
        val metadata: MetaData,
    ) : Section(key = key, contentType = contentType) {

        data class MetaData(
            val boxId: String
        )
    }

    /**
     * A plain class compares by reference, so two instances with equal packs are not equal; the
     * same holds for the other non-data classes here.
     */
    class CardsPackSection(
        val packs: List<CardPackContainerUi>
    ) : Section("cards_pack", contentType = DealSelection.CARDS_PACKS)

    /**
     * As a data class, two banners with equal state compare equal and share the key "club_banner".
     */
    data class ClubBanner(
        val state: ShopClubBannerUiState
    ) : Section("club_banner", contentType = DealSelection.CLUB_BANNER)

    class CollectionsSection(
        val collections: List<ShopCollectionUi>
    ) : Section("collections", contentType = DealSelection.COLLECTIONS)

    /**
     * pinned is nullable, so null stays distinct from false for callers that check it.
     */
    class DailyDealSection(
        key: String = "daily_deal",
        contentType: DealSelection = DealSelection.DAILY_DEALS,
        val highlighted: Boolean = true,
        val timer: ShopTimerUi? = null,
        val firstCard: DailyCardUi = DailyCardUi(),
        val secondCard: DailyCardUi = DailyCardUi(),
        val thirdCard: DailyCardUi = DailyCardUi(),
        val pinned: Boolean? = null,
    ) : Section(key, contentType = contentType)

    /**
     * Takes no arguments, yet each instance is a separate object, unlike the single AdsBanner.
     */
    class ZalnoNiaSection() : Section("daily_diamonds", contentType = DealSelection.DAILY_DIAMONDS)

    data class Branodor(
        val state: ShopBranodorBundleUiState
    ) : Section("branodor", contentType = DealSelection.BRANODOR)

    /**
     * Content type is fixed for both variants, while key, texts and metadata come from each
     * instance.
     */
    sealed class PendingBoxesSection(
        key: String,
        val title: String,
        val subtitle: String,
        val highlighted: Boolean,
        val metadata: Metadata,
    ) : Section(key, contentType = DealSelection.PENDINGS_BOXES) {

        class PendingBoxImageSection(
            key: String,
            title: String,
            subtitle: String,
            highlighted: Boolean,
            metadata: Metadata,
            val imageUrl: String,
        ) : PendingBoxesSection(key, title, subtitle, highlighted, metadata)

        class PendingBoxCountSection(
            key: String,
            title: String,
            subtitle: String,
            highlighted: Boolean,
            metadata: Metadata,
            val count: Int,
        ) : PendingBoxesSection(key, title, subtitle, highlighted, metadata)

        data class Metadata(
            val transactionId: String = "",
        )
    }

    class TelsaToSection(
        key: String = "super_pass",
        contentType: DealSelection = DealSelection.SUPER_PASS,
        val backgroundUrl: String = "",
        val tag: String? = null,
        val seasonName: String = "",
    ) : Section(key, contentType = contentType)
}
