/*
 * Draws one row of the shop's lazy list. invoke takes the item scope, the row index, a composer
 * and change flags, builds a dirty mask from the scope and index, and then either calls composer.B
 * or reads items[index] and branches on its Section subtype. Each branch builds a Modifier chain
 * from helper calls and passes it, the section or part of it, and some of the stored callbacks to
 * the composable for that subtype. Three branches cache an object through composer.u and
 * composer.n so that it is rebuilt only when its inputs change.
 */
package app.error

import d1.*
import app.bonus.WeltaVikScreenKt
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.Modifier
import app.ui.BundleCardKt
import com.evrobex.selmenix.shop.ui.ShopScreenKt
import com.evrobex.selmenix.shop.ui.cardPacks.ads.PririLixScreen
import com.selmenix.libraries.navigation.domain.RewardsUiState
import club.zenvinex.ShopEvent
import d1.m_2
import e0.t1_2
import gi.OfferKt
import app.ui.card.CardModifiers
import app.image.ShopCollectionUi
import app.shop.club.ClubBannerKt
import app.media.BackgroundModifiers
import app.shop3.ShopDailyCardsKt
import app.zalnonia.ZalnoNiaScreenKt
import app.sections.Section
import app.graphics.paint.*
import app.graphics.paint.m1_2
import app.branodor.ShopBranodorBannerKt
import app.unlock.UnlockScreenComposables
import ui.clubsuperpass.ClubTelsaToScreen
import app.shop6.ShopBannerKt

/**
 * Built in ShopListBuilder.invoke, which passes its callbacks by position, so each field here
 * holds whatever sits at that position there, whatever its name.
 */
class ShopItemContent(
    private val items: List<Section>,
    private val onPhotoSelected: (ShopEvent) -> Unit,
    private val onRetry: () -> Unit,
    private val onAdsDismiss: (RewardsUiState) -> Unit,
    private val onBannerClick: () -> Unit,
    private val onItemTap: (String) -> Unit,
    private val onBundleClick: (String) -> Unit,
    private val onTelsaToClick: () -> Unit,
    private val onTelsaToInfo: () -> Unit,
    private val onRewardClick: () -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onLinkDismiss: () -> Unit,
    private val onOfferRetry: () -> Unit,
    private val onCarouselSelect: (String) -> Unit,
    private val onOfferClick: (String) -> Unit,
    private val onOfferDismiss: () -> Unit,
    private val onPurchase: (ShopCollectionUi.Metadata) -> Unit,
    private val onPurchaseComplete: (ShopCollectionUi.Metadata) -> Unit
) : (f0.b_2, Int, m_2, Int) -> Unit {
    override fun invoke(lazyItemScope: f0.b_2, index: Int, composer: m_2, changed: Int) {
        // Bits 0xe of changed describe lazyItemScope: when they are all zero, composer.H decides
        // between 4 (true) and 2 (false), ORed into changed; otherwise changed is kept as given.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.H(lazyItemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0x70 play the same role for index, adding 32 when composer.c returns true and 16
        // when it returns false.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.c(index)) 32 else 16)
        }
        // Skip recomposition when neither the scope nor the index changed
        if ((dirty and 0x2db) == 146 && composer.h()) {
            // Example: changed = 128 with both checks false gives dirty = 128 or 2 or 16 = 146,
            // and 146 and 0x2db is 146, so the row is skipped if composer.h() is also true; with
            // changed = 0 and composer.H true, dirty = 4 or 16 = 20, 20 and 0x2db = 16, and the
            // row is drawn.
            composer.B()
        } else {
            // index must lie within items or this throws IndexOutOfBoundsException;
            // ShopListBuilder gives the list items.size rows, which keeps the two in step.
            val section = items[index]
            // Keeps only the scope bits of dirty; the PendingBoxesSection branch reads them when
            // deciding whether to rebuild its click action.
            val sectionFlags = dirty and 0xe
            // Compared by identity with each value read from composer.u; a match means a new
            // handler is built and handed to composer.n.
            val empty = m_2.a_2.a
            val companion = Modifier
            // Every branch opens with composer.t and its own integer constant and closes with
            // composer.G, and the caching blocks nest one more t/G pair, so every path, the else
            // branch included, makes matching calls.
            when (section) {
                is Section.ClubBannerSection -> {
                    composer.t(1380385814)
                    val modifier = g_2.h(i_2.h(companion), 16f, 0f, 2)
                    val state = section.state
                    composer.t(1380386034)
                    val onClick = onPhotoSelected
                    // The click action is rebuilt only when composer.w returns true for
                    // onPhotoSelected or the stored value is `empty`; otherwise the instance
                    // stored earlier is passed to ClubJoinCard again.
                    val clickChanged = composer.w(onClick)
                    var remembered = composer.u()
                    if (clickChanged || remembered === empty) {
                        remembered = ClubBannerClickAction(onClick)
                        composer.n(remembered)
                    }
                    val action = remembered as () -> Unit
                    composer.G()
                    // onRetry goes straight to ClubJoinCard without caching, unlike the click
                    // action built above.
                    ClubBannerKt.ClubJoinCard(modifier, state, action, onRetry, composer, 6, 0)
                    composer.G()
                }
                Section.AdsBannerSection -> {
                    composer.t(1380386185)
                    // The ads branch passes only onAdsDismiss and builds no modifier from the item
                    // scope.
                    PririLixScreen.PririLixContent(onAdsDismiss, composer, 0, 0)
                    composer.G()
                }
                is Section.ZalnoNiaSection -> {
                    composer.t(1380386274)
                    // onBannerClick is the only callback ZalnoNiaScreen receives; its modifier is
                    // built around ShopScreenKt.getHorizontalPadding().
                    ZalnoNiaScreenKt.ZalnoNiaScreen(
                        f0.b_2.b(
                            lazyItemScope,
                            g_2.h(c_2.a(4.12f, i_2.h(companion), false), ShopScreenKt.getHorizontalPadding(), 0f, 2)
                        ),
                        null,
                        onBannerClick,
                        composer,
                        0,
                        2
                    )
                    composer.G()
                }
                is Section.PendingBoxesSection -> {
                    composer.t(1380386642)
                    val modifier = g_2.h(i_2.i(i_2.h(companion), 60f), ShopScreenKt.getHorizontalPadding(), 0f, 2)
                    val shape = l0.i_2.c(16f)
                    // The two fixed colors and the shape from l0.i_2.c(16f) go to
                    // gradientBackground, and the result is then passed through g_2.j before the
                    // item-scope wrap.
                    val colors = arrayOf(k1_2(m1_2.c(4281867096L)), k1_2(m1_2.c(4280290620L)))
                    val itemModifier = f0.b_2.b(
                        lazyItemScope,
                        g_2.j(GradientBackgroundKt.gradientBackground(colors, modifier, shape, null, 0f, 12), 0f, 0f, 12f, 0f, 11)
                    )
                    composer.t(1380387417)
                    val onTap = onItemTap
                    // sectionFlags came from dirty and 0xe, so its 0x70 bits are zero: the first
                    // test becomes 48 > 32, true, leaving composer.H(section) to decide, and the
                    // second test is false; the action is therefore rebuilt when composer.w(onTap)
                    // or composer.H(section) returns true.
                    val tapChanged = composer.w(onTap) or
                        ((((sectionFlags and 0x70) xor 0x30) > 32 && composer.H(section)) || (sectionFlags and 0x30) == 32)
                    var remembered = composer.u()
                    if (tapChanged || remembered === empty) {
                        // PendingBoxesClickAction captures both onTap and the current section, so
                        // a change to either has to produce a new instance; that is why the
                        // section test joins the handler test.
                        remembered = PendingBoxesClickAction(onTap, section)
                        composer.n(remembered)
                    }
                    val action = remembered as () -> Unit
                    composer.G()
                    UnlockScreenComposables.UnlockScreen(itemModifier, section, action, composer, 0, 0)
                    composer.G()
                }
                is Section.BoxSection -> {
                    composer.t(1380387529)
                    val onClick = onBundleClick
                    // BundleClickAction is created anew on every pass through this branch rather
                    // than cached; it reads section.metadata.boxId only when tapped, while the
                    // test tag is built from section.metadata.name.
                    BundleCardKt.BundleCard(
                        f0.b_2.b(
                            lazyItemScope,
                            BackgroundModifiers.cardBackground(
                                CardModifiers.clickableWithTag(
                                    c_2.a(2.0f, i_2.h(g_2.h(companion, ShopScreenKt.getHorizontalPadding(), 0f, 2)), false),
                                    "Bundle " + section.metadata.name,
                                    0f,
                                    false,
                                    BundleClickAction(onClick, section),
                                    6
                                ),
                                l0.i_2.c(24f),
                                m1_2.b(444666486),
                                a0.t_2.a(m1_2.b(1300304502), 2f),
                                0f,
                                8
                            )
                        ),
                        section,
                        composer,
                        0,
                        0
                    )
                    composer.G()
                }
                is Section.CollectionsSection -> {
                    composer.t(1380387806)
                    // The pager's page count comes from a PageCountProvider cached on
                    // collections.size, so a list that keeps its size but changes its contents
                    // reuses the same provider; an empty list gives 0.
                    val size = section.collections.size
                    composer.t(1380387917)
                    val sizeChanged = composer.c(size)
                    var remembered = composer.u()
                    if (sizeChanged || remembered === empty) {
                        remembered = PageCountProvider(size)
                        composer.n(remembered)
                    }
                    val pageCount = remembered as () -> Int
                    composer.G()
                    // Starts at page 0 and takes the cached pageCount provider from above.
                    val pagerState = i0.n0_2.a(0, pageCount, composer, 3)
                    val modifier = f0.b_2.b(lazyItemScope, i_2.h(companion))
                    val padding = 16f
                    // Each page is drawn by CollectionPageContent, which gets the section together
                    // with onPurchase and onPurchaseComplete.
                    i0.o_2.a(
                        pagerState,
                        modifier,
                        g_2.b(padding, 0f, padding, 0f, 10),
                        null,
                        0,
                        8f,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        l1.b_2.b(composer, -806039264, CollectionPageContent(section, onPurchase, onPurchaseComplete)),
                        composer,
                        196992,
                        384,
                        4056
                    )
                    composer.G()
                }
                is Section.TelsaToSection -> {
                    composer.t(1380389703)
                    // The whole card is clickable through onTelsaToClick, while onTelsaToInfo
                    // is handed to the content separately.
                    ClubTelsaToScreen.ClubTelsaToContent(
                        f0.b_2.b(
                            lazyItemScope,
                            CardModifiers.clickableWithTag(
                                c_2.a(2.106f, i_2.h(g_2.h(companion, ShopScreenKt.getHorizontalPadding(), 0f, 2)), false),
                                "super_pass",
                                0f,
                                false,
                                onTelsaToClick,
                                6
                            )
                        ),
                        section,
                        onTelsaToInfo,
                        composer,
                        0,
                        0
                    )
                    composer.G()
                }
                is Section.BranodorSection -> {
                    composer.t(1380390279)
                    // The Branodor banner reuses onBundleClick, so its taps reach the same handler as
                    // the bundle cards.
                    ShopBranodorBannerKt.ShopBranodorBanner(
                        g_2.h(companion, 16f, 0f, 2),
                        section.branodor,
                        onBundleClick,
                        composer,
                        70,
                        0
                    )
                    composer.G()
                }
                is Section.BagsSection -> {
                    composer.t(1380390566)
                    // ShopBanner receives both onBundleClick and onRewardClick; the three colors
                    // here are the same values used by the daily-deal, bonuses and card-pack
                    // branches.
                    val modifier = c_2.a(1.36f, i_2.h(g_2.h(companion, ShopScreenKt.getHorizontalPadding(), 0f, 2)), false)
                    val shape = l0.i_2.c(24f)
                    val colors = arrayOf(
                        k1_2(m1_2.c(4284812709L)),
                        k1_2(m1_2.c(4286321090L)),
                        k1_2(m1_2.c(4282713723L))
                    )
                    val background = GradientBackgroundKt.gradientBackground(colors, modifier, shape, null, 0f, 12)
                    val padding = 16f
                    ShopBannerKt.ShopBanner(
                        f0.b_2.b(lazyItemScope, g_2.j(g_2.h(background, padding, 0f, 2), 0f, 20f, 0f, padding, 5)),
                        section,
                        onBundleClick,
                        onRewardClick,
                        composer,
                        0,
                        0
                    )
                    composer.G()
                }
                is Section.DailyDealSection -> {
                    composer.t(1380391591)
                    // Unlike the neighbouring branches, the colors are listed into v1.b1_2.a_2.e
                    // and applied through BackgroundModifiers.brushBackground instead of
                    // gradientBackground.
                    val modifier = c_2.a(1.2f, i_2.h(g_2.h(companion, ShopScreenKt.getHorizontalPadding(), 0f, 2)), false)
                    val shape = l0.i_2.c(24f)
                    val colors = arrayOf(
                        k1_2(m1_2.c(4284812709L)),
                        k1_2(m1_2.c(4286321090L)),
                        k1_2(m1_2.c(4282713723L))
                    )
                    val itemModifier = f0.b_2.b(
                        lazyItemScope,
                        BackgroundModifiers.brushBackground(modifier, shape, v1.b1_2.a_2.e(listOf(*colors)), null, 0f, 12)
                    )
                    val padding = 16f
                    // ShopDailyCards gets 16 for all four t1_2 values, plus onLinkClick,
                    // onLinkDismiss and onOfferRetry.
                    ShopDailyCardsKt.ShopDailyCards(
                        itemModifier,
                        section,
                        t1_2(padding, padding, padding, padding),
                        onLinkClick,
                        onLinkDismiss,
                        onOfferRetry,
                        composer,
                        384,
                        0
                    )
                    composer.G()
                }
                is Section.BonusesSection -> {
                    composer.t(1380392652)
                    val modifier = i_2.h(g_2.h(companion, ShopScreenKt.getHorizontalPadding(), 0f, 2))
                    val shape = l0.i_2.c(24f)
                    val colors = arrayOf(
                        k1_2(m1_2.c(4284812709L)),
                        k1_2(m1_2.c(4286321090L)),
                        k1_2(m1_2.c(4282713723L))
                    )
                    val background = GradientBackgroundKt.gradientBackground(colors, modifier, shape, null, 0f, 12)
                    val padding = 16f
                    // Only onCarouselSelect reaches WeltaVikScreen from this class's callbacks.
                    WeltaVikScreenKt.WeltaVikScreen(
                        f0.b_2.b(lazyItemScope, g_2.j(g_2.h(background, padding, 0f, 2), 0f, 20f, 0f, padding, 5)),
                        section,
                        onCarouselSelect,
                        composer,
                        0,
                        0
                    )
                    composer.G()
                }
                is Section.CardsPackSection -> {
                    composer.t(1380393598)
                    val modifier = i_2.h(g_2.h(companion, ShopScreenKt.getHorizontalPadding(), 0f, 2))
                    val shape = l0.i_2.c(24f)
                    val colors = arrayOf(
                        k1_2(m1_2.c(4284812709L)),
                        k1_2(m1_2.c(4286321090L)),
                        k1_2(m1_2.c(4282713723L))
                    )
                    val background = GradientBackgroundKt.gradientBackground(colors, modifier, shape, null, 0f, 12)
                    val padding = 16f
                    // OfferCards receives section.offers rather than the whole section, with
                    // onOfferClick and onOfferDismiss; the outer modifier is first passed through
                    // androidx.compose.animation.a_2.a.
                    OfferKt.OfferCards(
                        f0.b_2.b(
                            lazyItemScope,
                            androidx.compose.animation.a_2.a(
                                g_2.j(g_2.h(background, padding, 0f, 2), 0f, 20f, 0f, padding, 5),
                                null,
                                3
                            )
                        ),
                        section.offers,
                        onOfferClick,
                        onOfferDismiss,
                        null,
                        composer,
                        64,
                        16
                    )
                    composer.G()
                }
                else -> {
                    // Any Section not matched above draws nothing but still makes a matching
                    // composer.t and composer.G pair.
                    composer.t(1380394607)
                    composer.G()
                }
            }
        }
    }
}
