/*
 * Checks that buying a pack through the view model pays for the box and then opens it. A server
 * answers BoxPurchase with a transaction id and BoxOpen with one card. The view model does its
 * work in the background, so the test polls its state until it reports the move to the shop or ten
 * seconds pass.
 */
package mb

import cards.CardModel
import com.selmenix.profile.shop.ShopItem.ShopPack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startTestServer

/** The pack dialog's view model pays the box with diamonds, opens it and hands its cards to the opening page. */
@RunWith(RobolectricTestRunner::class)
class CardPackViewModelTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            // Each answer is keyed by its GraphQL operation name; BoxOpen returns a single item, a
            // card of the team "Lions".
            startTestServer(
                "BoxPurchase" to """{"boxPurchase":{"transactionId":"t-1"}}""",
                "BoxOpen" to """{"boxOpen":{"status":null,"items":[{"id":"g1","type":"Cards","itemId":null,"itemIdStr":null,
                "quantity":1,"item":{"__typename":"Card","id":"c1","description":null,"level":2,"userQuantity":1,"userLevel":1,
                "bonusCurrentLevel":1.0,"bonusNextLevel":2.0,"diamondsNextLevel":10,"cardsQuantityNextLevel":3,"stock":null,"printed":7,
                "team":{"name":"Lions","shirtUrlHome":"https://img.example/lions.png"}}}]}}""",
            )
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun buyingPaysThenOpensTheBox() {
        val model = GlobalContext.get().get<CardPackViewModel>()
        // buy only starts the purchase; payment and opening finish later, which is why the loop
        // below waits.
        model.buy(ShopPack("pack-1", null, 50))
        val end = System.currentTimeMillis() + 10_000
        // The loop ends on NavigateToShop or after ten seconds of wall clock; a timeout shows up
        // as the state assertion failing.
        while (model.state.value != CardPackViewModel.State.NavigateToShop && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            // The sleep lets background calls progress, and idling runs whatever they posted to
            // the main looper.
            ShadowLooper.idleMainLooper()
        }
        assertEquals(CardPackViewModel.State.NavigateToShop, model.state.value)
        // The expected card carries the team name, the shirt URL and the level 2 from the BoxOpen
        // answer.
        assertEquals(listOf(CardModel("Lions", null, "https://img.example/lions.png", 2)), model.cards.value)
    }
}
